package com.solnevik.switchenvirment;

/**
 * The servers the app can talk to; Custom is an address typed in EnvSwitchDialog.
 */
public enum EnvType {
    /**
     * Constants keep declaration order, so ordinal() values shift if they are reordered.
     */
    Dev,
    Beta,
    Release,
    Custom
}
