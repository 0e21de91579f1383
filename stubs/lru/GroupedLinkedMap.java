// Stand-in for Glide's bitmap_recycle.GroupedLinkedMap (package-private in Glide, so the app
// keeps this copy): values grouped by key, groups kept from most to least recently
// read. get(key) takes the newest value of that key's group and marks the group as just read;
// put adds a value (a new group starts as least recently read); removeLast takes a value from the
// least recently read non-empty group. The int argument is the R8 role number and is not used.
package lru;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class GroupedLinkedMap {
    /** Group keys, most recently read first. */
    private final LinkedList<Object> order = new LinkedList<>();
    private final Map<Object, List<Object>> groups = new HashMap<>();

    public GroupedLinkedMap(int role) {
    }

    public Object get(Object key) {
        List<Object> group = groups.get(key);
        if (group == null) {
            group = new ArrayList<>();
            groups.put(key, group);
        } else {
            order.remove(key);
        }
        order.addFirst(key);
        return group.isEmpty() ? null : group.remove(group.size() - 1);
    }

    public void put(Object key, Object value) {
        List<Object> group = groups.get(key);
        if (group == null) {
            group = new ArrayList<>();
            groups.put(key, group);
            order.addLast(key);
        }
        group.add(value);
    }

    public Object removeLast() {
        while (!order.isEmpty()) {
            Object key = order.getLast();
            List<Object> group = groups.get(key);
            if (!group.isEmpty()) {
                return group.remove(group.size() - 1);
            }
            // An emptied group's key is only dropped here and is not offered back to a key pool,
            // unlike Glide, whose removeLast returns the key to its pool.
            order.removeLast();
            groups.remove(key);
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        for (Object key : order) {
            hadAtLeastOneItem = true;
            sb.append('{').append(key).append(':').append(groups.get(key).size()).append("}, ");
        }
        if (hadAtLeastOneItem) {
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }
}
