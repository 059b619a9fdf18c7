/*
 * Runs on the numpad zapping timer; its run body is empty.
 */
package com.cydara.app;

import java.util.TimerTask;

public final class ZappingTimerTask extends TimerTask {
    @Override
    public void run() {
    }
}
