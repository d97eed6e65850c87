package kotlinx.coroutines

import queue.TaskQueue

abstract class y0_2 : a0_2() {
    /** Use count: unconfined users are counted in the upper 32 bits, all others in the lower bits. */
    @JvmField
    var z: Long = 0

    /** Set once a non-unconfined user was registered; allows [shutdown] when the count drops to zero. */
    @JvmField
    var A: Boolean = false

    /** Queue of unconfined tasks, created on first use. */
    @JvmField
    var B: TaskQueue? = null

    fun A0(): Boolean {
        // True while at least one unconfined user is counted, i.e. z >= 1 << 32.
        return z >= 4294967296L
    }

    abstract fun B0(): Long

    /** Runs the next queued unconfined task; returns true if one was run. */
    fun C0(): Boolean {
        val queue = B
        var processed = false
        if (queue != null) {
            val head = queue.head
            var next: Any? = null
            if (head != queue.tail) {
                @Suppress("UNCHECKED_CAST")
                val elements = queue.elements as Array<Any?>
                next = elements[head]
                elements[head] = null
                // The mask wrap needs a power-of-two array length, which x0 keeps by doubling.
                queue.head = (head + 1) and (elements.size - 1)
            }
            val task = next as n0_2?
            if (task != null) {
                task.run()
                processed = true
            }
        }
        return processed
    }

    open fun D0(time: Long, task: v0_2) {
        g0_2.F.J0(time, task)
    }

    abstract fun shutdown()

    fun w0(unconfined: Boolean) {
        z -= if (unconfined) 4294967296L else 1L
        // Shutdown needs a non-unconfined user to have registered. Unconfined-only use never shuts
        // down.
        if (z <= 0L && A) {
            shutdown()
        }
    }

    fun x0(task: n0_2) {
        var queue = B
        if (queue == null) {
            queue = TaskQueue(5)
            B = queue
        }
        @Suppress("UNCHECKED_CAST")
        val elements = queue.elements as Array<Any?>
        val tail = queue.tail
        // The task is stored before the fullness check. head == tail therefore always means empty.
        elements[tail] = task
        val newTail = (elements.size - 1) and (tail + 1)
        queue.tail = newTail
        val head = queue.head
        // Full ring buffer: double it and unroll the contents so they start at index 0
        if (newTail == head) {
            val size = elements.size
            // Example with size 8 and head 3: slots 3..7 move to 0..4 and 0..2 move to 5..7. head
            // becomes 0 and tail 8.
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            @Suppress("UNCHECKED_CAST")
            val current = queue.elements as Array<Any?>
            val currentHead = queue.head
            current.copyInto(grown, current.size - currentHead, endIndex = currentHead)
            queue.elements = grown
            queue.head = 0
            queue.tail = size
        }
    }

    abstract fun y0(): Thread

    fun z0(unconfined: Boolean) {
        z += if (unconfined) 4294967296L else 1L
        if (!unconfined) {
            A = true
        }
    }

    companion object {
        @JvmField
        val C: Int = 0
    }
}
