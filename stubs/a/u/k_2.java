package a.u;

/**
 * Stand-in for Paging's DataSource, with its Factory as a_2.
 */
public abstract class k_2<K, V> {

    public abstract static class a_2<K, V> {
        public a_2() {
        }

        /** Creates a new source. */
        public abstract k_2<K, V> a();
    }
}
