package com.pinssible.entity.media;

import java.util.List;

/**
 * Stand-in for the Instagram client library: the sizes of a media's image.
 */
public class ImageVersions {
    private List<Candidates> candidates;

    /** The 150 pixel wide version, or null when there is none. */
    public Candidates get150WHImage() {
        for (Candidates candidate : candidates) {
            if (candidate.getWidth() == 150) {
                return candidate;
            }
        }
        return null;
    }
}
