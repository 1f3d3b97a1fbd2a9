/*
 * Reads an atlas frame list from the app's assets and turns each non-blank line into a Frame
 * appended to this list, so a frame's index is its line's place among the non-blank lines.
 */
package com.torlarel.flyffypeachminigames;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The frames of one material atlas, read from its frame list in assets: one frame a line,
 * "x y width height", in frame-index order.
 */
public class FrameList extends ArrayList<Frame> {

    public void load(Context context, String assetName) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetName)));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                // Splits on runs of whitespace, so "0 0 64 32" gives Frame(0, 0, 64, 32); values
                // past the fourth are ignored, and fewer than four values or a non-number throws,
                // keeping the frames already added.
                String[] values = line.split("\\s+");
                add(new Frame(Integer.parseInt(values[0]), Integer.parseInt(values[1]),
                        Integer.parseInt(values[2]), Integer.parseInt(values[3])));
            }
        } finally {
            // Done in finally so the asset stream is closed even when parsing throws.
            reader.close();
        }
    }
}
