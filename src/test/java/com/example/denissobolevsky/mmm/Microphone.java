/*
 * Fake microphone for Robolectric's AudioRecord shadow: tests queue synthesized 16-bit PCM
 * buffers, and the app's audio thread takes them through readInByteArray. The two threads share
 * the queue and the played and heard byte counts. play waits until heard catches up with played
 * and the audio thread is parked again, then idles the main looper so that what the thread posted
 * is shown. end queues an empty or silent buffer and joins the thread, so it must come after every
 * play.
 */
package com.example.denissobolevsky.mmm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The microphone that AudioRecord reads under Robolectric: each read waits until a test plays
 * something, and an empty read ends the app's audio thread.
 */
class Microphone implements ShadowAudioRecord.AudioRecordSource {
    private final BlockingQueue<ByteBuffer> sounds = new LinkedBlockingQueue<>();
    private ByteBuffer current = ByteBuffer.allocate(0);
    private volatile long played;
    private volatile long heard;
    private boolean ended;

    Microphone() {
        ShadowAudioRecord.setSourceProvider(record -> this);
    }

    @Override
    public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        try {
            // A new buffer is taken only when the last one is used up, and a read never spans two
            // buffers: asking for 4096 bytes of a 2048-byte buffer returns 2048.
            if (!current.hasRemaining()) {
                current = sounds.take();
            }
        } catch (InterruptedException e) {
            // An interrupt reads as 0 bytes, which ends the stream just as an empty buffer does.
            return 0;
        }
        int read = Math.min(sizeInBytes, current.remaining());
        current.get(audioData, offsetInBytes, read);
        heard += read;
        return read;
    }

    /**
     * Plays buffers of 1024 samples at 22050 Hz, a sine of hz or silence where hz is 0, one at a
     * time: the main thread shows each buffer before the next is read, as it keeps up on a phone.
     */
    void play(double hz, int buffers) throws InterruptedException {
        Thread audio = audioThread();
        for (int b = 0; b < buffers; b++) {
            ByteBuffer sound = ByteBuffer.allocate(2048).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = b * 1024; i < (b + 1) * 1024; i++) {
                // The sample index continues across buffers, so the sine keeps its phase; 8000
                // keeps the amplitude well inside the short range.
                sound.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / 22050)));
            }
            sound.flip();
            played += 2048;
            sounds.add(sound);
            // WAITING means the audio thread is parked in take again, so it has finished with this
            // buffer before the main looper is idled.
            while (heard < played || audio.getState() != Thread.State.WAITING) {
                if (!audio.isAlive()) {
                    throw new AssertionError("the audio thread ended while listening");
                }
                Thread.sleep(2);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Ends the app's audio thread with an empty read, then runs what it posted. */
    void end() throws InterruptedException {
        if (!ended) {
            end(0);
        }
    }

    /** Plays that many samples of silence, which end the audio thread only once the app has stopped it. */
    void end(int samples) throws InterruptedException {
        // Set first so that the After step's end() skips a second end, which would fail with no
        // audio thread left.
        ended = true;
        Thread audio = audioThread();
        sounds.add(ByteBuffer.allocate(2 * samples));
        audio.join(10000);
        if (audio.isAlive()) {
            throw new AssertionError("the audio thread did not end with the microphone");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Thread audioThread() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("Audio Dispatcher") && thread.isAlive()) {
                return thread;
            }
        }
        throw new AssertionError("the microphone is not listening");
    }
}
