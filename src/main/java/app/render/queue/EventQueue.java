package app.render.queue;

/** Fixed-size first-in first-out queue; add throws IndexOutOfBoundsException when it is full. */
public final class EventQueue {
    private final Object[] items;
    private int head;
    public int count;

    public EventQueue(int capacity) {
        items = new Object[capacity];
    }

    public void add(Object item) {
        if (count == items.length) {
            throw new IndexOutOfBoundsException("queue full: " + count);
        }
        items[(head + count) % items.length] = item;
        count++;
    }

    /** The oldest item, removed, or null when empty. */
    public Object poll() {
        if (count == 0) {
            return null;
        }
        Object item = items[head];
        items[head] = null;
        head = (head + 1) % items.length;
        count--;
        return item;
    }

    public void clear() {
        while (poll() != null) {
        }
    }
}
