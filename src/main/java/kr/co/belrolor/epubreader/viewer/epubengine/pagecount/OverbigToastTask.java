package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import dispatch.TaskRunnable;

import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.lib.ui.ALToast;

/** UI task for counting: shows the over-big page count toast on the host activity. */
public final class OverbigToastTask implements Runnable {
    public final TaskRunnable task;
    public OverbigToastTask(TaskRunnable task) {
        this.task = task;
    }
    @Override
    public void run() {
        // task.target must be a PageCountListener; any other target throws ClassCastException
        // here.
        ALToast.longMSG(((PageCountListener) task.target).owner.activity, R.string.al_readers_pagecount_overbig_counted);
    }
}
