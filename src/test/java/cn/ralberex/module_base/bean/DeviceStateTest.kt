/*
 * Checks that DeviceState.getDeviceState maps 1 to 5 onto the five states in order and throws a
 * RuntimeException with a fixed message for other values.
 */
package cn.ralberex.module_base.bean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DeviceStateTest {

    @Test
    fun eachValueFindsItsStateAndOthersThrow() {
        assertEquals(
            listOf("装配中", "养号中", "试号中", "运行中", "已封号"),
            (1..5).map { DeviceState.getDeviceState(it).getName() },
        )
        assertEquals(DeviceState.TRYING, DeviceState.getDeviceState(3))
        assertEquals(4, DeviceState.RUNNING.`val`)
        // Both values just outside 1..5 throw.
        for (bad in listOf(0, 6)) {
            assertEquals("错误的设备状态", assertThrows(RuntimeException::class.java) { DeviceState.getDeviceState(bad) }.message)
        }
    }
}
