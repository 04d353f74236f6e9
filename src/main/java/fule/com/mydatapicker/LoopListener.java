package fule.com.mydatapicker;

/**
 * Told the index a LoopView settles on after the user scrolls it.
 */
public interface LoopListener {
    void onItemSelect(int item);
}
