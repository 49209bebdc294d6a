/*
 * Task submitted on core application creation. It builds the fragment's timeline from its MTMV
 * app, notifies the host if one is set, and then prepares the player from the start with that
 * timeline.
 */
package app.device;

import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.res.ANRTrace;

class InitTimeLineTask extends NamedTask {

    /**
     * holder
     */
    final AppLifecycleListener outer;

    InitTimeLineTask(AppLifecycleListener owner, String taskName) {
        super(taskName);
        outer = owner;
    }

    @Override
    public void execute() {
        ANRTrace.begin(8441);
        MTMVCoreFragment.initTimeLineFor(outer.owner, MTMVCoreFragment.getMtmvApp(outer.owner));

        if (MTMVCoreFragment.getHost(outer.owner) != null) {
            MTMVCoreFragment.getHost(outer.owner).onHostDone();
        }

        // Player preparation runs last, after the timeline step and the host notification.
        MTMVCoreFragment.getPlayer(outer.owner).prepareFromStart(MTMVCoreFragment.getTimeLine(outer.owner), true);
        ANRTrace.end(8441);
    }
}
