/*
 * Stand-in for the native emulator engine "rvmengine". The real engine is not rebuilt here: this
 * library has exactly the native methods that EmulatorView and EmulatorServiceImpl declare and
 * keeps a small machine state behind them, so the app's code runs and can be checked:
 * the keys held (by Key code), a bounded log of the keys pressed so far, running or paused, the
 * audio sample rate and the video overscan. getState/setState save and restore that state, and
 * the 832x576 ARGB frame shows it: one cell per logged key over a background that tells running
 * (blue) from paused (grey); a key still held has a brighter cell.
 */
#include <jni.h>
#include <string.h>

#define WIDTH 832
#define HEIGHT 576
#define KEYS 256
#define LOG_SIZE 64
#define CELL 32
#define GAP 4
#define CELLS_PER_ROW (WIDTH / (CELL + GAP))

#define COLOR_RUNNING 0xFF203060u
#define COLOR_PAUSED 0xFF404040u

static const char MAGIC[4] = {'R', 'V', 'M', 'S'};

struct machine {
    unsigned char held[KEYS];
    unsigned char log[LOG_SIZE];
    int log_count;
    int running;
    int sample_rate;
    float overscan;
};

/* Serialized state: magic, running, sample rate, overscan bits, log count, held keys, log. */
#define STATE_SIZE (4 + 4 + 4 + 4 + 4 + KEYS + LOG_SIZE)

static struct machine machine;
static unsigned int frame[WIDTH * HEIGHT];

static void put_int(unsigned char *out, unsigned int value) {
    for (int i = 0; i < 4; i++) {
        out[i] = (unsigned char) (value >> (8 * i));
    }
}

static unsigned int get_int(const unsigned char *in) {
    unsigned int value = 0;
    for (int i = 0; i < 4; i++) {
        value |= (unsigned int) in[i] << (8 * i);
    }
    return value;
}

static unsigned int key_color(int code, int held) {
    unsigned int r = 64 + (code * 97) % 128;
    unsigned int g = 64 + (code * 57) % 128;
    unsigned int b = 64 + (code * 31) % 128;
    if (held) {
        r += 63;
        g += 63;
        b += 63;
    }
    return 0xFF000000u | (r << 16) | (g << 8) | b;
}

static void draw_frame(void) {
    unsigned int background = machine.running ? COLOR_RUNNING : COLOR_PAUSED;
    for (int i = 0; i < WIDTH * HEIGHT; i++) {
        frame[i] = background;
    }
    for (int n = 0; n < machine.log_count; n++) {
        int code = machine.log[n];
        unsigned int color = key_color(code, machine.held[code]);
        int left = GAP + (n % CELLS_PER_ROW) * (CELL + GAP);
        int top = GAP + (n / CELLS_PER_ROW) * (CELL + GAP);
        for (int y = top; y < top + CELL; y++) {
            for (int x = left; x < left + CELL; x++) {
                frame[y * WIDTH + x] = color;
            }
        }
    }
}

static void log_key(int code) {
    if (machine.log_count == LOG_SIZE) {
        memmove(machine.log, machine.log + 1, LOG_SIZE - 1);
        machine.log_count--;
    }
    machine.log[machine.log_count++] = (unsigned char) code;
}

/* EmulatorView */

JNIEXPORT void JNICALL
Java_org_tordavio_rvmengine_activity_game_view_EmulatorView_init(JNIEnv *env, jclass clazz) {
    draw_frame();
}

JNIEXPORT void JNICALL
Java_org_tordavio_rvmengine_activity_game_view_EmulatorView_render(JNIEnv *env, jclass clazz) {
    draw_frame();
}

JNIEXPORT void JNICALL
Java_org_tordavio_rvmengine_activity_game_view_EmulatorView_setOverscan(
        JNIEnv *env, jobject view, jfloat overscan) {
    machine.overscan = overscan;
}

/* EmulatorServiceImpl */

JNIEXPORT void JNICALL
Java_org_tordavio_rvmengine_service_emulator_EmulatorServiceImpl_openAudio(
        JNIEnv *env, jobject service, jobject asset_manager, jint sample_rate) {
    machine.sample_rate = sample_rate;
    machine.running = 1;
}

JNIEXPORT jintArray JNICALL
Java_org_tordavio_rvmengine_service_emulator_EmulatorServiceImpl_getPixelsFromBuffer(
        JNIEnv *env, jobject service) {
    draw_frame();
    jintArray pixels = (*env)->NewIntArray(env, WIDTH * HEIGHT);
    (*env)->SetIntArrayRegion(env, pixels, 0, WIDTH * HEIGHT, (const jint *) frame);
    return pixels;
}

JNIEXPORT void JNICALL
Java_org_tordavio_rvmengine_service_emulator_EmulatorServiceImpl_keyDown(
        JNIEnv *env, jobject service, jint code) {
    if (code > 0 && code < KEYS) {
        machine.held[code] = 1;
        log_key(code);
    }
}

JNIEXPORT void JNICALL
Java_org_tordavio_rvmengine_service_emulator_EmulatorServiceImpl_keyUp(
        JNIEnv *env, jobject service, jint code) {
    if (code > 0 && code < KEYS) {
        machine.held[code] = 0;
    }
}

JNIEXPORT void JNICALL
Java_org_tordavio_rvmengine_service_emulator_EmulatorServiceImpl_pause(JNIEnv *env, jobject service) {
    machine.running = 0;
}

JNIEXPORT void JNICALL
Java_org_tordavio_rvmengine_service_emulator_EmulatorServiceImpl_resume(JNIEnv *env, jobject service) {
    machine.running = 1;
}

JNIEXPORT void JNICALL
Java_org_tordavio_rvmengine_service_emulator_EmulatorServiceImpl_reset(JNIEnv *env, jobject service) {
    memset(machine.held, 0, sizeof(machine.held));
    machine.log_count = 0;
}

JNIEXPORT jbyteArray JNICALL
Java_org_tordavio_rvmengine_service_emulator_EmulatorServiceImpl_getState(JNIEnv *env, jobject service) {
    unsigned char out[STATE_SIZE];
    unsigned int overscan_bits;
    memcpy(&overscan_bits, &machine.overscan, 4);
    memcpy(out, MAGIC, 4);
    put_int(out + 4, (unsigned int) machine.running);
    put_int(out + 8, (unsigned int) machine.sample_rate);
    put_int(out + 12, overscan_bits);
    put_int(out + 16, (unsigned int) machine.log_count);
    memcpy(out + 20, machine.held, KEYS);
    memcpy(out + 20 + KEYS, machine.log, LOG_SIZE);
    jbyteArray state = (*env)->NewByteArray(env, STATE_SIZE);
    (*env)->SetByteArrayRegion(env, state, 0, STATE_SIZE, (const jbyte *) out);
    return state;
}

static void reject(JNIEnv *env) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"),
                     "not an emulator state");
}

JNIEXPORT void JNICALL
Java_org_tordavio_rvmengine_service_emulator_EmulatorServiceImpl_setState(
        JNIEnv *env, jobject service, jbyteArray state) {
    unsigned char in[STATE_SIZE];
    unsigned int overscan_bits;
    if (state == NULL || (*env)->GetArrayLength(env, state) != STATE_SIZE) {
        reject(env);
        return;
    }
    (*env)->GetByteArrayRegion(env, state, 0, STATE_SIZE, (jbyte *) in);
    unsigned int log_count = get_int(in + 16);
    if (memcmp(in, MAGIC, 4) != 0 || log_count > LOG_SIZE) {
        reject(env);
        return;
    }
    machine.running = (int) get_int(in + 4);
    machine.sample_rate = (int) get_int(in + 8);
    overscan_bits = get_int(in + 12);
    memcpy(&machine.overscan, &overscan_bits, 4);
    machine.log_count = (int) log_count;
    memcpy(machine.held, in + 20, KEYS);
    memcpy(machine.log, in + 20 + KEYS, LOG_SIZE);
}
