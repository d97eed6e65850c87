/*
 * Groups camera sizes into buckets by reduced aspect ratio, each bucket a TreeSet ordered by area,
 * and picks a middle-sized entry for a ratio. add scans the existing keys for one equal to the
 * size's reduced ratio and, if none matches, starts a new bucket.
 */
package ub.camera;

import kotlin.jvm.internal.Intrinsics;

import collection.IndexedMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import kotlinx.coroutines.f0_2;

import wi.m_2;

public final class SizeRegistry {
    public final IndexedMap sizesByRatio = new IndexedMap();

    public final void add(UbSize size) {
        IndexedMap sizesByRatio = this.sizesByRatio;
        Iterator iterator = sizesByRatio.keySet().iterator();
        int height;
        int width;
        while (true) {
            boolean hasNext = iterator.hasNext();
            height = size.y;
            // Width and height are read before the exit test so that they are set for the
            // new-bucket path after the loop.
            width = size.x;
            if (!hasNext) {
                break;
            }
            UbAspectRatio ratio = (UbAspectRatio) iterator.next();
            // Greatest common divisor of width and height.
            int divisor = width;
            int remainder;
            for (int next = height; next != 0; next = remainder) {
                remainder = divisor % next;
                divisor = next;
            }
            int reducedX = width / divisor;
            int reducedY = height / divisor;
            if (ratio.x == reducedX && ratio.y == reducedY) {
                Set sizes = (SortedSet) sizesByRatio.getOrDefault(ratio, null);
                if ((sizes == null || !sizes.contains(size)) && sizes != null) {
                    sizes.add(size);
                }
                return;
            }
        }
        // No existing key matched; the new bucket's key is built from the raw width and height.
        TreeSet set = new TreeSet<>();
        set.add(size);
        sizesByRatio.put(f0_2.o(width, height), set);
    }

    public final UbSize getSize(UbAspectRatio ratio) {
        Intrinsics.checkNotNullParameter(ratio, "ratio");
        Set sizes = (SortedSet) sizesByRatio.getOrDefault(ratio, null);
        if (sizes == null) {
            throw new IllegalStateException("Failed to get sizes for aspect ratio");
        }
        // Middle by area: with 4 sizes this is index 2, the larger of the two middle sizes; with 3
        // it is index 1.
        Object size = new ArrayList<>(sizes).get(sizes.size() / 2);
        Intrinsics.checkNotNullExpressionValue(size, "ArrayList(sizes)[sizes.size / 2]");
        return (UbSize) size;
    }

    public final Set getRatios() {
        Set ratios = this.sizesByRatio.keySet();
        Intrinsics.checkNotNullExpressionValue(ratios, "ratios.keys");
        return m_2.n0(ratios);
    }


}
