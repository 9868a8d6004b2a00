package app.slots

import java.util.Arrays
import kotlin.coroutines.Continuation

abstract class SlotPool<S : Slot<*>> {
    /*
     * Pool is just an array. When all slots in it are occupied and a new one is needed,
     * the array is copied over to an array of twice the size. A free slot is found by
     * direct array traversal, starting from nextIndex.
     */
    private var slots: Array<S?>? = null
    private var allocatedCount = 0
    private var nextIndex = 0

    /**
     * Returns a new array of the given size to be used as an array of slots.
     */
    protected abstract fun createSlotArray(size: Int): Array<S?>

    /**
     * Creates a new slot object to be placed into the array of slots.
     */
    protected abstract fun createSlot(): S

    /**
     * Null before the first allocate. The array is replaced when it grows, so a caller's reference
     * may be stale.
     */
    protected fun getSlots(): Array<S?>? {
        return slots
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    protected fun allocate(): S {
        var slots = slots
        if (slots == null) {
            slots = createSlotArray(INITIAL_ALLOCATED_SIZE)
            this.slots = slots
        } else if (allocatedCount >= slots.size) {
            // Doubling keeps existing slots at the same indices. The new tail entries start null
            // and are filled lazily, so sizes go 2, 4, 8.
            this.slots = Arrays.copyOf(slots, slots.size * 2)
            slots = this.slots
        }
        // Scan from nextIndex and wrap around. Ending the loop relies on the count being below
        // size, so one slot should accept.
        var index = nextIndex
        while (true) {
            var slot = slots!![index]
            if (slot == null) {
                slot = createSlot()
                slots[index] = slot
            }
            index++
            if (index >= slots.size) index = 0
            if ((slot as Slot<Any>).allocateLocked(this)) {
                nextIndex = index
                allocatedCount++
                return slot
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun free(slot: S) {
        val toResume: Array<Continuation<Unit>?>
        toResume = synchronized(this) {
            allocatedCount -= 1
            // Once every slot is freed, the next search starts again from index 0.
            if (allocatedCount == 0) nextIndex = 0
            (slot as Slot<Any>).freeLocked(this)
        }
        // Continuations are resumed after the lock is released, so resumed code never runs while
        // holding this object's monitor.
        for (cont in toResume) {
            cont ?: continue
            cont.resumeWith(Result.success(Unit))
        }
    }
}

private const val INITIAL_ALLOCATED_SIZE = 2
