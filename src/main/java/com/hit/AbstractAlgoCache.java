package main.java.com.hit;

public abstract class AbstractAlgoCache<K, V> implements IAlgoCache<K, V> {

    /**
     * Maximum number of keys a subclass holds before it evicts one.
     */
    int capacity;

    /**
     * @param capacity the cache size capacity
     */
    AbstractAlgoCache(int capacity){
        this.capacity = capacity;
    }
}
