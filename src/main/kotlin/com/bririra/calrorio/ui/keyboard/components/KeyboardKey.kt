/*
 * Building blocks of the on-screen keyboard: KeyboardKey draws one clickable key, and KeyboardRow
 * lays several keys out in a full-width row with even gaps between them.
 */
package com.bririra.calrorio.ui.keyboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** One key: an active key (Shift while on) is drawn in the primary colour, a disabled one faded. */
@Composable
fun KeyboardKey(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isActive: Boolean = false,
    contentDescription: String? = null,
) {
    val colors = MaterialTheme.colorScheme
    val container = if (isActive) colors.primary else colors.surfaceVariant
    val content = if (isActive) colors.onPrimary else colors.onSurfaceVariant
    // A disabled key keeps its active or normal colours at 38% opacity, so an active disabled key
    // shows the primary colour at 0.38 alpha. The height is fixed at 44 dp, and the width comes
    // from the caller's modifier. The semantics modifier is added only when a description is
    // given.
    Surface(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.height(44.dp).then(
            if (contentDescription != null) Modifier.semantics { this.contentDescription = contentDescription } else Modifier
        ),
        shape = RoundedCornerShape(6.dp),
        color = if (enabled) container else container.copy(alpha = 0.38f),
        contentColor = if (enabled) content else content.copy(alpha = 0.38f),
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The label stays on a single line inside the fixed 44 dp height.
            Text(label, style = MaterialTheme.typography.titleMedium, maxLines = 1)
        }
    }
}

@Composable
fun KeyboardRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    // The RowScope receiver lets keys use Modifier.weight, so keys given weight 1 each share the
    // width left after the 4 dp gaps equally.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
