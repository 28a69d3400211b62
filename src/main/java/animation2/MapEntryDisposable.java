package animation2;

// Disposable that removes a key from the map and releases it in the holder.
public final class MapEntryDisposable implements runtime.DisposableResult {
    public final snapshot.ModifierList map;
    public final Object key;
    public final SlotHolder holder;

    public MapEntryDisposable(snapshot.ModifierList map, Object key, SlotHolder holder) {
        this.map = map;
        this.key = key;
        this.holder = holder;
    }

    @Override
    public void dispose() {
        // The map entry and the holder slot are both released under the same key.
        this.map.remove(this.key);
        this.holder.slots.release(this.key);
    }
}
