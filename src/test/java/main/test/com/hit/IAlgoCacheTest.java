package main.test.com.hit;

import java.util.Arrays;

import junit.framework.TestCase;

import main.java.com.hit.IAlgoCache;
import main.java.com.hit.LRUAlgoCacheImpl;
import main.java.com.hit.MRUAlgoCacheImpl;
import main.java.com.hit.RandomAlgoCacheImpl;
import main.java.com.hit.SecondChanceAlgoCacheImpl;

import org.junit.Test;

public class IAlgoCacheTest {

    @Test
    public void testLRUAlgoCacheImpl() {
        // Raw type: values come back as Object, so 'A' is boxed and compared by equals.
        IAlgoCache algo = new LRUAlgoCacheImpl<>(3);

        algo.putElement(1, 'A');
        algo.putElement(2, 'B');
        algo.putElement(3, 'C');
        // Re-putting 1 makes it most recent, so puts 4 and 5 evict 2 then 3.
        algo.putElement(1, 'A');

        algo.putElement(4, 'D'); // We're out of space, LRU will remove the least recently used element
        algo.putElement(5, 'C');

        TestCase.assertEquals('A', algo.getElement(1));

        TestCase.assertEquals(null, algo.getElement(2));
        TestCase.assertEquals(null, algo.getElement(3));

        TestCase.assertEquals('D', algo.getElement(4));
        TestCase.assertEquals('C', algo.getElement(5));

        algo.putElement(4, 'F'); // a new value for a held key replaces the old one
        TestCase.assertEquals('F', algo.getElement(4));
    }

    @Test
    public void testMRUAlgoCacheImpl(){
        IAlgoCache algo = new MRUAlgoCacheImpl<>(3);

        algo.putElement(1, 'A');
        algo.putElement(2, 'B');
        algo.putElement(3, 'C');
        // Re-putting 1 makes it most recent, so put 4 evicts 1; then 4 is most recent and put 5
        // evicts it, leaving 2, 3 and 5.
        algo.putElement(1, 'A');

        algo.putElement(4, 'D'); // We're out of space, MRU will remove the most recently used element
        algo.putElement(5, 'E');

        TestCase.assertEquals(null, algo.getElement(1));

        TestCase.assertEquals('B', algo.getElement(2));
        TestCase.assertEquals('C', algo.getElement(3));

        TestCase.assertEquals(null, algo.getElement(4));
        TestCase.assertEquals('E', algo.getElement(5));

        algo.putElement(2, 'F'); // a new value for a held key replaces the old one
        TestCase.assertEquals('F', algo.getElement(2));
    }

    @Test
    public void testSecondChanceAlgoCacheImpl() {
        IAlgoCache algo = new SecondChanceAlgoCacheImpl<>(3);

        algo.putElement(1, 'A');
        algo.putElement(2, 'B');
        algo.putElement(3, 'C');
        // Re-putting 1 gives it a second chance: put 4 moves 1 behind 3 and evicts 2, then put 5
        // evicts 3.
        algo.putElement(1, 'A');

        algo.putElement(4, 'D'); // We're out of space, Second Chance will remove the oldest element without a second chance
        algo.putElement(5, 'E');

        TestCase.assertEquals('A', algo.getElement(1));

        TestCase.assertEquals(null, algo.getElement(2));
        TestCase.assertEquals(null, algo.getElement(3));

        TestCase.assertEquals('D', algo.getElement(4));
        TestCase.assertEquals('E', algo.getElement(5));

        algo.putElement(4, 'F'); // a new value for a held key replaces the old one, full or not
        TestCase.assertEquals('F', algo.getElement(4));
        // Removing 5 leaves the cache below capacity before 1 is updated.
        algo.removeElement(5);
        algo.putElement(1, 'G');
        TestCase.assertEquals('G', algo.getElement(1));
    }

    @Test
    public void testRandomAlgoCacheImpl() {
        IAlgoCache algo = new RandomAlgoCacheImpl<>(3);

        algo.putElement(1, 'A');
        algo.putElement(2, 'B');
        algo.putElement(3, 'C');

        Object evicted = algo.putElement(4, 'D'); // We're out of space, Random will remove one of the elements
        TestCase.assertTrue(Arrays.asList('A', 'B', 'C').contains(evicted));

        TestCase.assertEquals('D', algo.getElement(4));
        // Exactly one of keys 1 to 3 is gone, so three of keys 1 to 4 remain.
        TestCase.assertEquals(3, heldKeys(algo, 4));

        algo.putElement(4, 'F'); // a new value for a held key replaces the old one
        TestCase.assertEquals('F', algo.getElement(4));
    }

    @Test
    public void testSecondChanceReferencedEntries() {
        // 1 and 2 lose their bit and move to the back; 3 has none and goes
        IAlgoCache algo = new SecondChanceAlgoCacheImpl<>(3);
        algo.putElement(1, "A");
        algo.putElement(2, "B");
        algo.putElement(3, "C");
        algo.getElement(1);
        algo.getElement(2);
        TestCase.assertEquals("C", algo.putElement(4, "D"));
        TestCase.assertEquals("A", algo.getElement(1));
        TestCase.assertEquals("B", algo.getElement(2));
        TestCase.assertEquals(null, algo.getElement(3));
        TestCase.assertEquals("D", algo.getElement(4));

        // every entry referenced: all lose their bit and the oldest goes
        algo = new SecondChanceAlgoCacheImpl<>(3);
        algo.putElement(1, "A");
        algo.putElement(2, "B");
        algo.putElement(3, "C");
        algo.getElement(1);
        algo.getElement(2);
        algo.getElement(3);
        TestCase.assertEquals("A", algo.putElement(4, "D"));

        // the newest entry is examined too
        algo = new SecondChanceAlgoCacheImpl<>(2);
        algo.putElement(1, "A");
        algo.putElement(2, "B");
        algo.getElement(1);
        // Order is 1, 2 with 1 referenced; 1 moves behind 2, which is evicted.
        TestCase.assertEquals("B", algo.putElement(3, "C"));
        TestCase.assertEquals("A", algo.getElement(1));
        TestCase.assertEquals(null, algo.getElement(2));
        TestCase.assertEquals("C", algo.getElement(3));
    }

    @Test
    public void testRemoveElement() {
        IAlgoCache[] algos = {new LRUAlgoCacheImpl<>(3), new MRUAlgoCacheImpl<>(3),
                new RandomAlgoCacheImpl<>(3), new SecondChanceAlgoCacheImpl<>(3)};

        for (IAlgoCache algo : algos) {
            algo.putElement(1, 'A');
            algo.putElement(2, 'B');
            algo.putElement(3, 'C');
            algo.removeElement(2);
            TestCase.assertEquals(null, algo.getElement(2));

            TestCase.assertEquals(null, algo.putElement(4, 'D')); // the removal made room
            for (int key = 5; key < 25; key++) {
                // From here every new key finds the cache full, so each put evicts a non-null
                // value.
                TestCase.assertNotNull(algo.putElement(key, 'E'));
                TestCase.assertTrue(heldKeys(algo, key) <= 3);
            }
        }

        LRUAlgoCacheImpl<Integer, Character> lru = new LRUAlgoCacheImpl<>(3);
        lru.putElement(1, 'A');
        lru.putElement(2, 'B');
        lru.putElement(3, 'C');
        // A list of keys removes each of them; key 2 stays.
        lru.removeElement(Arrays.asList(1, 3));
        TestCase.assertEquals(null, lru.getElement(1));
        // The cast selects assertEquals(char, char); a char against a Character matches two
        // overloads and does not compile.
        TestCase.assertEquals('B', (char) lru.getElement(2));
        TestCase.assertEquals(null, lru.getElement(3));
    }

    /**
     * Counts keys 1 to lastKey whose lookup is not null; in Second Chance these lookups set
     * reference bits and can change later evictions.
     */
    private static int heldKeys(IAlgoCache algo, int lastKey) {
        int held = 0;
        for (int key = 1; key <= lastKey; key++) {
            if (algo.getElement(key) != null) {
                held++;
            }
        }
        return held;
    }

}
