/*
 * Plays each game sound effect on its own background thread, one thread per effect. A Java thread
 * can start only once. Each play method therefore starts a new SoundThread only when the previous
 * one is no longer alive, which drops a call made while that sound is still playing. The threads
 * built in the field initialisers are never started, so the first call to each method replaces and
 * starts its thread.
 */
package jalmeto;

public class Sound {
    
    private static SoundThread pacmanMoveSoundThread = new SoundThread(Path.getSoundsPath() + "eating.short.wav");
    private static SoundThread introSoundThread = new SoundThread(Path.getSoundsPath() + "opening_song.wav");
    private static SoundThread pauseSoundThread = new SoundThread(Path.getSoundsPath() + "intermission.wav");
    private static SoundThread pacmanDiesSoundThread = new SoundThread(Path.getSoundsPath() + "pacman_dies.wav");
    private static SoundThread winSoundThread = new SoundThread(Path.getSoundsPath() + "extra_lives.wav");
    
    public Sound() {
    }
    
    /**
     * While the eating sound runs, further moves add no overlapping copies.
     */
    public static void playPacmanMoving() {
        if (!pacmanMoveSoundThread.isAlive()) {
            pacmanMoveSoundThread = new SoundThread(Path.getSoundsPath() + "eating.short.wav");
            pacmanMoveSoundThread.start();
        }
    }
    
    public static void playPacmanDying() {
        if (!pacmanDiesSoundThread.isAlive()) {
            pacmanDiesSoundThread = new SoundThread(Path.getSoundsPath() + "pacman_dies.wav");
            pacmanDiesSoundThread.start();
        }
    }
    
    public static void playIntro() {
        if (!introSoundThread.isAlive()) {
            introSoundThread = new SoundThread(Path.getSoundsPath() + "opening_song.wav");
            introSoundThread.start();
        }
    }
    
    public static void playPause() {
        if (!pauseSoundThread.isAlive()) {
            pauseSoundThread = new SoundThread(Path.getSoundsPath() + "intermission.wav");
            pauseSoundThread.start();
        }
    }
    
    public static void playWin() {
        if (!winSoundThread.isAlive()) {
            winSoundThread = new SoundThread(Path.getSoundsPath() + "extra_lives.wav");
            winSoundThread.start();
        }
    }
}
