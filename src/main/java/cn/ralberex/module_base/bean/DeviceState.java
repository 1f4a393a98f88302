/*
 * Lists device states, each with a display name and a numeric code, and maps a code back to its
 * state.
 */
package cn.ralberex.module_base.bean;

/**
 * 设备状态
 */
public enum DeviceState {

    /**
     * The codes 1 to 5 are what getDeviceState matches.
     */
    INSTALLING("装配中", 1),
    RAISING("养号中", 2),
    TRYING("试号中", 3),
    RUNNING("运行中", 4),
    DISABLED( "已封号", 5);

    private final String name;

    private final int val;

    DeviceState(String name, int val) {
        this.name = name;
        this.val = val;
    }

    public String getName() {
        return name;
    }

    public int getVal() {
        return val;
    }

    /**
     * Scans every value for a matching code; an unknown code such as 0 or 6 throws.
     */
    public static DeviceState getDeviceState(int state) {
        for(DeviceState deviceState : DeviceState.values()) {
            if (deviceState.val == state) {
                return deviceState;
            }
        }
        throw new RuntimeException("错误的设备状态");
    }

}
