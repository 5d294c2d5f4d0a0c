/*
 * Robolectric tests for PingActivity. ping() sets up a fresh activity, types a host and count,
 * presses start and waits for the result list to reach an expected row count; row() reads the text
 * of one row by child position. The last test checks the count field's input rule without pinging.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.pinger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.Wait;
import com.sbsolution.bodyscannerapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PingActivityTest {

    static PingActivity ping(String host, String count, int rows) throws Exception {
        PingActivity activity = Robolectric.setupActivity(PingActivity.class);
        ((EditText) activity.findViewById(R.id.host)).setText(host);
        ((EditText) activity.findViewById(R.id.count)).setText(count);
        activity.findViewById(R.id.linStart).performClick();
        RecyclerView list = activity.findViewById(R.id.ping_list);
        // The wait is on an exact row count, so a caller passes the number of rows the run ends
        // with; for an unknown host that is 1 even with count 2.
        Wait.until(() -> list.getChildCount() == rows);
        return activity;
    }

    static String row(PingActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.ping_list);
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv1)).getText().toString();
    }

    @Test
    public void loopbackRepliesNewestFirst() throws Exception {
        PingActivity activity = ping("127.0.0.1", "3", 3);
        for (int i = 0; i < 3; i++) {
            String row = row(activity, i);
            // Position i holds reply number 3 - i, so position 0 shows #3 and the newest reply is
            // on top; the time may be any run of digits.
            assertTrue(row, row.matches("#" + (3 - i) + ": Reply from 127\\.0\\.0\\.1: time=\\d+ ms"));
        }
    }

    @Test
    public void hostThatDoesNotResolveGivesItsLine() throws Exception {
        assertEquals("#1: Unknown host: [not-an-address]", row(ping("[not-an-address]", "2", 1), 0));
    }

    @Test
    public void countFieldChecksTheWholeCount() {
        EditText count = Robolectric.setupActivity(PingActivity.class).findViewById(R.id.count);
        count.setText("500");
        // 500 is refused whole and the field stays empty, while 10 typed one digit at a time is
        // kept, so the rule is applied to the resulting number.
        assertEquals("", count.getText().toString());
        count.setText("1");
        count.append("0");
        assertEquals("10", count.getText().toString());
    }
}
