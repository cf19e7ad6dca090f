/*
 * A raw Comparator that casts both arguments to PfMessage, so it suits only lists of those
 * records.
 */
package com.solmetro.taste;

import java.util.Comparator;
import java.util.Date;

/**
 * Sorts PfMessage records newest first by getCreateTime(). Equal times give 0.
 */
class CallRecordComparator
    implements Comparator
{

    public int compare(Object obj, Object other)
    {
        PfMessage record = (PfMessage)obj;
        Date date = ((PfMessage)other).getCreateTime();
        // Example: a record at 10:05 compared with one at 09:50 returns -1, so the 10:05 record
        // sorts ahead.
        if(record.getCreateTime().after(date))
            return -1;
        else if(record.getCreateTime().before(date))
            return 1;
        else
            return 0;
    }

    final NetPhoneCallActivity activity;

    CallRecordComparator(NetPhoneCallActivity callActivity)
    {
        activity = callActivity;
    }
}
