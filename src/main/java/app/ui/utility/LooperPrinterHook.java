/*
 * Intercepts the main Looper's message logging so that several Printers receive each dispatch log
 * line. install reads the Looper's current printer by reflection, makes it the first entry of a
 * LoggingPrinter, and sets that wrapper as the main Looper's printer; uninstall restores the saved
 * printer. Printers join or leave only through queues that println drains at message boundaries.
 * An optional BlockListener is told how long each println pass took. All state lives in static
 * fields, so addPendingPrinter and addPrinter need install to have run first.
 */
package app.ui.utility;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Printer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class LooperPrinterHook {

    public static final int DEFAULT_THRESHOLD = 5;

    public interface BlockListener {
        void onBlock(long cost);
    }

    public static class LoggingPrinter implements Printer {

        public static final char START_MARK = '<';

        public static final char END_MARK = '>';


        /**
         * Printers that receive every line; when delayed entries are merged, contains checks stop
         * them from being added twice.
         */
        public List<Printer> printers = new ArrayList<>();

        /**
         * Printers queued by addPrinter; after the next line starting with START_MARK they are
         * removed from both printers and delayedPrinters.
         */
        public List<Printer> removablePrinters = new ArrayList<>();

        /**
         * Printers queued by addPendingPrinter; they move into printers when a line starting with
         * END_MARK arrives.
         */
        public List<Printer> delayedPrinters = new ArrayList<>();

        /**
         * Set when removablePrinters gains an entry, so println scans that queue only when
         * something is waiting.
         */
        public boolean hasPendingRemoval = false;

        public boolean hasDelayedPrinters = false;


        @Override
        public void println(String log) {
            if (TextUtils.isEmpty(log)) {
                return;
            }
            // startTime stays 0 when no listener is set; the check at the end then suppresses the
            // report, even if a listener is attached during this call.
            long startTime = 0;
            if (LooperPrinterHook.getBlockListener() != null) {
                startTime = System.currentTimeMillis();
            }
            // delayed printers join when a message starts dispatching
            if (log.charAt(0) == END_MARK && hasDelayedPrinters) {
                // The merge runs before the fan-out, so a newly joined printer already sees the
                // line that triggered the merge.
                for (Printer p : delayedPrinters) {
                    if (!printers.contains(p)) {
                        printers.add(p);
                    }
                }
                hasDelayedPrinters = false;
                delayedPrinters.clear();
            }
            boolean show = printers.size() > LooperPrinterHook.getThreshold();
            for (Printer printer : printers) {
                // Null entries are skipped rather than allowed to throw in the middle of the
                // fan-out.
                if (printer == null) {
                    continue;
                }
                printer.println(log);
            }
            // pending printers are dropped once a message has finished
            if (log.charAt(0) == START_MARK && hasPendingRemoval) {
                // Removal runs after the fan-out, so a printer queued for removal still receives
                // the triggering line. It is also dropped from delayedPrinters, so a pending join
                // cannot bring it back.
                for (Printer p : removablePrinters) {

                    printers.remove(p);
                    delayedPrinters.remove(p);

                }
                hasPendingRemoval = false;
                removablePrinters.clear();
            }
            // The reported cost covers only the time spent inside this println, including every
            // printer's own work; it does not cover the message being dispatched.
            if (LooperPrinterHook.getBlockListener() != null && startTime > 0) {
                LooperPrinterHook.getBlockListener().onBlock(System.currentTimeMillis() - startTime);
            }
        }
    }

    /**
     * Guards install and uninstall, so a repeated call of either is a no-op.
     */
    public static boolean installed;

    /**
     * The printer that was on the main Looper before install, restored by uninstall. It is null
     * when none was set or it could not be read.
     */
    public static Printer originalPrinter;

    /**
     * Read by println through getThreshold; starts equal to DEFAULT_THRESHOLD.
     */
    public static int threshold = 5;

    public static BlockListener blockListener;

    /**
     * Reads the main Looper's private mLogging field by reflection; any exception leaves the
     * result null.
     */
    public static Printer getOriginalPrinter() {
        Printer ret = null;
        try {
            Looper looper = Looper.getMainLooper();
            Field field = Class.forName("android.os.Looper").getDeclaredField("mLogging");
            field.setAccessible(true);
            ret = (Printer) field.get(looper);
        } catch (Exception e) {
            // the field is not accessible, there is no original printer to keep
        }
        return ret;
    }

    public static void install() {
        if (installed) {
            return;
        }
        installed = true;
        loggingPrinter = new LoggingPrinter();
        originalPrinter = getOriginalPrinter();
        if (originalPrinter != null) {
            // Keeping the previous printer as the first entry lets its output continue through the
            // wrapper.
            loggingPrinter.printers.add(originalPrinter);
        }
        Looper.getMainLooper().setMessageLogging(loggingPrinter);
    }

    public static void uninstall() {
        if (!installed) {
            return;
        }
        installed = false;
        // If originalPrinter is null, this clears message logging entirely.
        Looper.getMainLooper().setMessageLogging(originalPrinter);
        // After this, addPendingPrinter and addPrinter dereference a null loggingPrinter, so they
        // must only be called while installed.
        loggingPrinter = null;
    }


    public static LoggingPrinter loggingPrinter;


    public static BlockListener getBlockListener() {
        return blockListener;
    }


    public static void setBlockListener(BlockListener blockListener) {
        LooperPrinterHook.blockListener = blockListener;
    }


    /**
     * Ignores null and printers already queued. The printer starts receiving lines from the next
     * line starting with END_MARK.
     */
    public static void addPendingPrinter(Printer p) {
        if (p != null) {
            if (!loggingPrinter.delayedPrinters.contains(p)) {
                loggingPrinter.delayedPrinters.add(p);
                loggingPrinter.hasDelayedPrinters = true;
            }
        }
    }


    /**
     * Queues p for removal, which println carries out after the next line starting with
     * START_MARK; null and already-queued printers are ignored.
     */
    public static void addPrinter(Printer p) {
        if (p != null) {
            if (!loggingPrinter.removablePrinters.contains(p)) {
                loggingPrinter.removablePrinters.add(p);
                loggingPrinter.hasPendingRemoval = true;
            }
        }
    }


    /**
     * Returns the live list itself, so a caller's edits change dispatch directly; returns null
     * when not installed.
     */
    public static List<Printer> getMessagePrinters() {
        if (loggingPrinter != null) {
            return loggingPrinter.printers;
        }
        return null;
    }


    public static int getThreshold() {
        return threshold;
    }


    public static void setThreshold(int threshold) {
        LooperPrinterHook.threshold = threshold;
    }
}
