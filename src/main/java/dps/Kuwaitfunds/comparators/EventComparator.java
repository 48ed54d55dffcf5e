/*
 * Orders Event objects by getTimeInMillis in ascending order, earliest first, for sorting or for
 * sorted collections.
 */
package dps.Kuwaitfunds.comparators;

import dps.Kuwaitfunds.domain.Event;

import java.util.Comparator;

public class EventComparator implements Comparator<Event> {
    @Override
    public int compare(Event o1, Event o2) {
        // Comparing with < and == rather than subtracting the two long values keeps the int result
        // correct even when the times are far apart.
        int result = 0;
        if(o1.getTimeInMillis() < o2.getTimeInMillis()) {
            result = -1;
        } else if(o1.getTimeInMillis() == o2.getTimeInMillis()) {
            result = 0;
        } else {
            result = 1;
        }
        return result;
    }
}
