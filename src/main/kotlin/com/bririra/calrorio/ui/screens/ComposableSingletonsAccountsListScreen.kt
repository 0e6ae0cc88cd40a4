/*
 * Holds fixed composable lambdas that draw icons and text labels, stored as top-level values so
 * each lambda is created once and the same instance is reused wherever it is passed as content.
 * The 18.dp icons have no description and pair with a matching label (key with export mnemonic,
 * briefcase with manage wallets, gear with settings).
 */
package com.bririra.calrorio.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.icons.FeatherIcons
import compose.icons.feathericons.Briefcase
import compose.icons.feathericons.Key
import compose.icons.feathericons.MoreVertical
import compose.icons.feathericons.Plus
import compose.icons.feathericons.Settings

/**
 * JvmField exposes the lambda as a plain JVM field with no getter; its description "Add Account"
 * is what screen readers announce, since no text label comes with it.
 */
@kotlin.jvm.JvmField
internal val addAccountIcon: @Composable () -> Unit = {
    Icon(
        imageVector = FeatherIcons.Plus,
        contentDescription = "Add Account"
    )
}

/**
 * Also shown without a label, so it keeps a description.
 */
@kotlin.jvm.JvmField
internal val moreIcon: @Composable () -> Unit = {
    Icon(
        imageVector = FeatherIcons.MoreVertical,
        contentDescription = "More"
    )
}

@kotlin.jvm.JvmField
internal val manageWalletsLabel: @Composable () -> Unit = {
    Text(text = "Manage Wallets")
}

/**
 * A null description marks the icon as decorative, because its label already gives the meaning.
 */
@kotlin.jvm.JvmField
internal val exportMnemonicIcon: @Composable () -> Unit = {
    Icon(
        imageVector = FeatherIcons.Key,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
}

@kotlin.jvm.JvmField
internal val exportMnemonicLabel: @Composable () -> Unit = {
    Text(text = "Export Mnemonic")
}

@kotlin.jvm.JvmField
internal val manageWalletsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = FeatherIcons.Briefcase,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
}

@kotlin.jvm.JvmField
internal val settingsLabel: @Composable () -> Unit = {
    Text(text = "Settings")
}

@kotlin.jvm.JvmField
internal val settingsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = FeatherIcons.Settings,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
}
