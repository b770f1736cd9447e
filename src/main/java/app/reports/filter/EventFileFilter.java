/*
 * Filters file names in a directory listing according to mode. Mode 0 and mode 1 accept names that
 * start with event, and any other mode defers to SlotMachineBundle.isSlotFile.
 */
package app.reports.filter;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

import pch.apps.pchsweeps.mvp.model.slot_machines.SlotMachineBundle;

public final class EventFileFilter implements FilenameFilter {
    public final int mode;

    public EventFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File file, String name) {
        switch (this.mode) {
            case 0:
                {
                    Charset charset = CrashlyticsReportPersistence.UTF_8;
                    // Event files, skipping those that end in "_"
                    return name.startsWith("event") && !name.endsWith("_");
                }
            case 1:
                {
                    Charset charset = CrashlyticsReportPersistence.UTF_8;
                    // Unlike mode 0, names that end in an underscore pass here, so both event1 and
                    // event1_ are accepted.
                    return name.startsWith("event");
                }
            default:
                // This is the only branch that uses the directory argument.
                return SlotMachineBundle.isSlotFile(file, name);
        }
    }
}
