import main.java.com.hit.IAlgoCache;
import main.java.com.hit.LRUAlgoCacheImpl;
import main.java.com.hit.MRUAlgoCacheImpl;
import main.java.com.hit.RandomAlgoCacheImpl;
import main.java.com.hit.SecondChanceAlgoCacheImpl;

/**
 * Makes each of the four caches with capacity 3, puts four keys, and prints
 * what the fourth put evicted and what each key gives back.
 */
public class CacheExample {

    /**
     * Same capacity and keys for all four, so the lines differ only by eviction rule; the Random
     * line can vary between runs.
     */
    public static void main(String[] args) {
        run("LRU", new LRUAlgoCacheImpl<>(3));
        run("MRU", new MRUAlgoCacheImpl<>(3));
        run("Random", new RandomAlgoCacheImpl<>(3));
        run("Second Chance", new SecondChanceAlgoCacheImpl<>(3));
    }

    private static void run(String name, IAlgoCache<Integer, String> cache) {
        cache.putElement(1, "A");
        cache.putElement(2, "B");
        cache.putElement(3, "C");
        // Capacity 3 is full here, so this put returns the value it evicted.
        String evicted = cache.putElement(4, "D");

        StringBuilder line = new StringBuilder(name + ": put 4 evicted " + evicted + ";");
        for (int key = 1; key <= 4; key++) {
            line.append(" ").append(key).append("=").append(cache.getElement(key));
        }
        System.out.println(line);
    }
}
