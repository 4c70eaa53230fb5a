/*
 * Emits the fixed offset given at construction into whatever collector is passed.
 */
package com.norvilia.shop.ui.main

import kotlinx.coroutines.flow.FlowCollector

class SetTopFlowEmitter(
    private val offset: Int
) {

    suspend fun emitOffset(collector: FlowCollector<Int>) {
        collector.emit(offset)
    }
}
