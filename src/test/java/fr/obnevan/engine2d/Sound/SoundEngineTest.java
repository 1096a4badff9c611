/*
 * Checks that SoundEngine finds an output mixer in both mono and stereo modes, and that loadAudio
 * reads a WAV given either as a path string or as a File. The WAV is generated in a JUnit
 * temporary directory: silent, 16-bit signed little-endian mono at 8000 Hz. A missing file and a
 * file that is not audio must each raise a Java Sound or IO exception rather than return a stream.
 */
package fr.obnevan.engine2d.Sound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs against the sound card's stand-in, stubs/asound.conf, that the build points ALSA at.
 */
public class SoundEngineTest {

    @TempDir
    Path dir;

    @Test
    public void findsOutputMixerMonoAndThroughMonoPassForStereo()
    {
        assertNotNull(new SoundEngine(false).mixer);
        SoundEngine stereo = new SoundEngine(true);
        assertNotNull(stereo.mixer);
        assertTrue(stereo.isStereo);
    }

    @Test
    public void loadsAudioFromPathAndFile() throws Exception
    {
        AudioFormat format = new AudioFormat(8000f, 16, 1, true, false);
        File wav = dir.resolve("beep.wav").toFile();
        // 1600 zero bytes at 2 bytes per frame make exactly the 800 frames given as the stream
        // length, and the written header records that length.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[1600]), format, 800),
                AudioFileFormat.Type.WAVE, wav);
        SoundEngine engine = new SoundEngine(false);
        // Both overloads must give the same format and frame count; each stream is closed once
        // checked.
        for (AudioInputStream stream : new AudioInputStream[]{engine.loadAudio(wav.getPath()), engine.loadAudio(wav)}) {
            assertTrue(stream.getFormat().matches(format));
            assertEquals(800, stream.getFrameLength());
            stream.close();
        }
    }

    @Test
    public void missingOrUnsupportedFileThrows() throws Exception
    {
        SoundEngine engine = new SoundEngine(false);
        // A path that does not exist raises IOException.
        assertThrows(IOException.class, () -> engine.loadAudio(dir.resolve("none.wav").toString()));
        Path text = Files.writeString(dir.resolve("notes.wav"), "not audio at all");
        // The file ends in .wav but holds text, so rejecting it depends on its content, not on its
        // extension.
        assertThrows(UnsupportedAudioFileException.class, () -> engine.loadAudio(text.toFile()));
    }
}
