/*
 * Reacts to each offset by comparing it with main.preOffSet.
 */
package com.norvilia.shop.ui.main

class SetTopOffsetCollector(
    private val main: FMMain
) {

    suspend fun collect(offset: Int) {
        // For example, preOffSet 120 and offset 80 calls icAni(0), while offset 150 does nothing.
        if (main.preOffSet >= offset) {
            main.icAni(0)
        }
    }
}
