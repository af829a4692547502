// Replacement for TarsosDSP's Android part, which no registry here serves, written from its one
// caller: a dispatcher over the default microphone, read through android.media.AudioRecord.
package be.tarsos.dsp.io.android;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.io.TarsosDSPAudioInputStream;

public class AudioDispatcherFactory {
    /**
     * Records mono 16-bit PCM at sampleRate and hands it on in buffers of audioBufferSize samples
     * that overlap by bufferOverlap. The dispatcher ends once the microphone gives no more data.
     */
    public static AudioDispatcher fromDefaultMicrophone(int sampleRate, int audioBufferSize, int bufferOverlap) {
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // Taking the larger buffer never fails here, whereas TarsosDSP's own factory throws
        // IllegalArgumentException when the minimum buffer exceeds two bytes per sample of
        // audioBufferSize.
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(minBufferSize, 2 * 2 * audioBufferSize));
        final TarsosDSPAudioFormat format = new TarsosDSPAudioFormat(sampleRate, 16, 1, true, false);
        record.startRecording();
        TarsosDSPAudioInputStream stream = new TarsosDSPAudioInputStream() {
            @Override
            public long skip(long bytesToSkip) {
                return record.read(new byte[(int) bytesToSkip], 0, (int) bytesToSkip);
            }

            // AudioDispatcher stops only on -1, so a read that gives nothing ends the stream.
            @Override
            public int read(byte[] b, int off, int len) {
                int read = record.read(b, off, len);
                return read > 0 ? read : -1;
            }

            @Override
            public void close() {
                record.stop();
                record.release();
            }

            @Override
            public TarsosDSPAudioFormat getFormat() {
                return format;
            }

            @Override
            public long getFrameLength() {
                return -1;
            }
        };
        return new AudioDispatcher(stream, audioBufferSize, bufferOverlap);
    }
}
