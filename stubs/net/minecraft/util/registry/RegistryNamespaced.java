// Stand-in for Minecraft's named registry: keeps entries in the order they were registered.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<K, V> entries = new LinkedHashMap<>();

    /**
     * A null key or value is accepted, whereas Minecraft's registry rejects either with an
     * exception.
     */
    public void func_82595_a(K key, V value) {
        entries.put(key, value);
    }

    public V func_82594_a(K key) {
        return entries.get(key);
    }

    public K func_177774_c(V value) {
        for (Map.Entry<K, V> e : entries.entrySet()) {
            if (e.getValue() == value) return e.getKey();
        }
        return null;
    }

    @Override
    public Iterator<V> iterator() {
        return entries.values().iterator();
    }
}
