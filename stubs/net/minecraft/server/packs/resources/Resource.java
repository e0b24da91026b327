// Stand-in for Minecraft's Resource: one pack's file.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public record Resource(Path path) {
    public BufferedReader m_215508_() throws IOException {
        return Files.newBufferedReader(path);
    }
}
