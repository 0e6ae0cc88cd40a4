package com.bririra.calrorio

import androidx.compose.runtime.State
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

/**
 * Supplies the current Koin injection parameters, or empty ones when none are set.
 */
class ParametersHolderProvider3(
    private val currentParametersDelegate: State<ParametersDefinition?>,
) :
    () -> ParametersHolder {
    /**
     * Reads the State on every call, so a newer definition takes effect; the result is never null.
     */
    override fun invoke() =
        currentParametersDelegate.value?.invoke() ?: emptyParametersHolder()
}
