/*
 * Timer task that, when run, clears the static MainActivity.exitPending flag and changes no other
 * state.
 */
package com.cn.bravetro.chuzhongwuli;

import java.util.TimerTask;

final class ResetFlagTask extends TimerTask
{
    final MainActivity activity;

    ResetFlagTask(MainActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        MainActivity.exitPending = false;
    }
}
