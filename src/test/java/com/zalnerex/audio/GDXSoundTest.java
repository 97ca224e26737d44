/*
 * Wraps Gdx.audio in a proxy that also wraps each Music it creates, recording the file name
 * whenever dispose is called. Background tracks are then played and stopped through SoundManager,
 * and the recorded names are checked.
 */
package com.zalnerex.audio;

import static org.junit.Assert.*;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.sydavan.gdx.audio.SoundManager;
import com.zalnerex.shaw.game.GameHarness;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The desktop audio (GDXSound, as DesktopLauncher installs it) lets go of each track it drops. */
public class GDXSoundTest {

    @Test
    public void changingOrStoppingTheTrackDisposesTheOldOne() {
        GameHarness.startToMenu();
        Audio audio = Gdx.audio;
        List<String> disposed = new ArrayList<>();
        Gdx.audio = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[]{Audio.class},
                (p, m, a) -> {
                    Object made = m.invoke(audio, a);
                    // Only newMusic results are wrapped; every other audio call returns the real
                    // result unchanged.
                    if (!m.getName().equals("newMusic")) {
                        return made;
                    }
                    // The name is taken from the file handle passed to newMusic; the expected
                    // names end in .mp3 although playBgm is given none.
                    String name = ((FileHandle) a[0]).name();
                    return Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[]{Music.class},
                            (music, call, args) -> {
                                if (call.getName().equals("dispose")) {
                                    disposed.add(name);
                                }
                                return call.invoke(made, args);
                            });
                });
        try {
            SoundManager.playBgm("sounds/gameBG");
            SoundManager.playBgm("sounds/menuBG");
            assertEquals(List.of("gameBG.mp3"), disposed);
            SoundManager.stopMusic();
            assertEquals(List.of("gameBG.mp3", "menuBG.mp3"), disposed);
        } finally {
            // Restored in finally so a failed assertion does not leave the proxy installed for
            // later tests.
            Gdx.audio = audio;
        }
    }
}
