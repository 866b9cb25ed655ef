// Stand-in for Guava's Optional (shrunk name c.c.c.a.d_2).
package c.c.c.a;

public final class d_2<T> {
    private final T value;

    private d_2(T value) {
        this.value = value;
    }

    public static <T> d_2<T> a(T nullable) {
        return new d_2<>(nullable);
    }

    public T b(T defaultValue) {
        return value != null ? value : defaultValue;
    }
}
