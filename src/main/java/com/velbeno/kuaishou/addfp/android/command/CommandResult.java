/*
 * Holds an integer result code with a success message and an error message.
 */
package com.velbeno.kuaishou.addfp.android.command;

public class CommandResult {
    public String errorMsg;
    public int result;
    public String successMsg;

    public CommandResult(int result, String successMsg, String errorMsg) {
        this.result = result;
        this.successMsg = successMsg;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        // Messages are printed in quotes, so a null message shows as 'null'.
        return "CommandResult{result=" + this.result + ", successMsg='" + this.successMsg + "', errorMsg='" + this.errorMsg + "'}";
    }
}
