/*
 * Waits three seconds, then forwards the given value once to the collector.
 */
package com.norvilia.shop.ui.main

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class SetTopFlatMapLatest {

    suspend fun transform(collector: FlowCollector<Int>, value: Int) {
        // If the caller is cancelled during this suspension, nothing is emitted.
        delay(3000)
        val inner = flow {
            emit(value)
        }
        collector.emitAll(inner)
    }
}
