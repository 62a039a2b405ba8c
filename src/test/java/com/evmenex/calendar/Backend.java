/*
 * Holds one stub server per test JVM, started in the static initialiser on a fresh temporary
 * folder. It lets tests place, read and remove the files the server serves. The same initialiser
 * sets the address system properties the app reads, so a test must touch this class before any app
 * code runs. waitFor bridges to the server's answers, which arrive on other threads, by pumping
 * the main looper until a condition holds.
 */
package com.evmenex.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The local stand-in backend (stubs/server) shared by the tests; the app's address settings point
 * at it before any app code runs.
 */
public final class Backend {
    /**
     * The folder is created once per JVM, so files written by one test stay for later tests unless
     * deleted.
     */
    public static final Path DATA;
    public static final StubServer SERVER;

    static {
        try {
            DATA = Files.createTempDirectory("backend");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        SERVER = StubServer.start(DATA, 0);
        System.setProperty("calendar.api", SERVER.url() + "/api/");
        System.setProperty("calendar.download", SERVER.url());
        System.setProperty("calendar.bugly", SERVER.url() + "/bugly");
    }

    private Backend() {
    }

    public static void write(String name, String content) {
        write(name, content.getBytes(StandardCharsets.UTF_8));
    }

    public static void write(String name, byte[] content) {
        try {
            // Names may contain slashes, and missing parent folders are created, as for
            // product/android/update_rili/Update.json.
            Path path = DATA.resolve(name);
            Files.createDirectories(path.getParent());
            Files.write(path, content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String read(String name) {
        try {
            Path path = DATA.resolve(name);
            // A missing file reads as an empty string rather than an error, so tests can assert on
            // content that was never sent.
            return Files.exists(path) ? new String(Files.readAllBytes(path), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void delete(String name) {
        try {
            Files.deleteIfExists(DATA.resolve(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds; answers from the network come from other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // The limit is ten seconds of wall-clock time. Each round idles the main looper, checks
        // the condition, then sleeps 20 ms so background threads can post their results.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
