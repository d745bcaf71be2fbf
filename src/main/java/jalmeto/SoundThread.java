package jalmeto;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * Plays one wav file once. The thread ends when the playback has ended, so Sound can tell by
 * isAlive whether the effect is still playing; a sound that can't be played only prints why.
 */
public class SoundThread extends Thread {

    private String path;

    public SoundThread(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        // try-with-resources closes the line and the stream, even when playback fails.
        try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(path));
                SourceDataLine line = AudioSystem.getSourceDataLine(in.getFormat())) {
            // getSourceDataLine gives a line that isn't open yet. It is opened in the file's own
            // format.
            line.open(in.getFormat());
            line.start();
            byte[] buffer = new byte[4096];
            int read;
            // read gives -1 at the end of the stream. A return of 0 also ends the loop.
            while ((read = in.read(buffer)) > 0) {
                line.write(buffer, 0, read);
            }
            // drain returns when the last written byte has been played.
            line.drain();
        } catch (Exception e) {
            // Any failure is only printed: missing file, unsupported format or no free line.
            System.err.println("Cannot play " + path + ": " + e);
        }
    }
}
