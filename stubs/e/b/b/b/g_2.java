// An unchangeable list as the billing code calls it; java.util does the work.
package e.b.b.b;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

public class g_2<E> extends AbstractList<E> {
    private final List<E> items;

    private g_2(List<E> items) {
        this.items = items;
    }

    public static <E> g_2<E> t(E item) {
        return new g_2<>(Collections.singletonList(item));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
