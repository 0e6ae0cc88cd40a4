/*
 * Holds composable lambdas created once, so the create-account screen can pass the same title,
 * icon and placeholder slot content on every recomposition instead of building new lambdas.
 */
package com.bririra.calrorio.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import compose.icons.FeatherIcons
import compose.icons.feathericons.ArrowLeft
import compose.icons.feathericons.Search
import compose.icons.feathericons.X

internal object ComposableSingletonsCreateAccountScreen {

    // Shared composable lambdas for the create-account screen's title, back button
    // and search field decorations.

    val newAccountTitle: @Composable () -> Unit = { Text("New Account") }

    /**
     * The content description lets accessibility services announce this arrow as Back.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(FeatherIcons.ArrowLeft, contentDescription = "Back")
    }

    val searchPlaceholder: @Composable () -> Unit = {
        Text("Search by name or symbol")
    }

    val searchIcon: @Composable () -> Unit = {
        Icon(FeatherIcons.Search, contentDescription = "Search")
    }

    /**
     * An X icon labelled Clear, kept separate from the search icon above.
     */
    val clearIcon: @Composable () -> Unit = {
        Icon(FeatherIcons.X, contentDescription = "Clear")
    }
}
