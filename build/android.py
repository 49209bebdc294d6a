#!/usr/bin/env python3
"""The Android steps of the build, run by Maven before the compilers (pom.xml, exec-maven-plugin).

1. target/src-in: every file of src/main/java but those named in left-out.txt (the files not yet in the build).
2. The AARs that maven-dependency-plugin copied to target/aars: each one unpacked, its classes.jar
   (and libs/*.jar) put into target/classes, so that javac, kotlinc and the tests see them.
3. Debian's aapt: the manifest, src/main/res and every AAR's res make R for the app and for each
   library (same ids), and the resource package target/app.ap_ (with src/main/assets) that Robolectric reads.
4. com.res.provider.Res<TYPE>: the app's R.<type> under the names the code reads.
5. com/android/tools/test_config.properties on the test classpath, pointing Robolectric at the package.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
TARGET = os.path.join(ROOT, 'target')
SRC_IN = os.path.join(TARGET, 'src-in')
AARS = os.path.join(TARGET, 'aars')
CLASSES = os.path.join(TARGET, 'classes')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
APK = os.path.join(TARGET, 'app.ap_')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.elrovio.beautyplus'


def write_if_changed(path, text):
    if os.path.exists(path):
        with open(path, encoding='utf-8') as f:
            if f.read() == text:
                return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def left_out():
    with open(os.path.join(ROOT, 'left-out.txt'), encoding='utf-8') as f:
        return {l.strip() for l in f if l.strip() and not l.startswith('#')}


def sync_sources():
    out = left_out()
    wanted = set()
    for d, _, files in os.walk(SRC):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), SRC)
            if rel not in out and (n.endswith('.java') or n.endswith('.kt')):
                wanted.add(rel)
    for rel in wanted:
        src, dst = os.path.join(SRC, rel), os.path.join(SRC_IN, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src) \
                or os.path.getsize(dst) != os.path.getsize(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
    for d, _, files in os.walk(SRC_IN):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), SRC_IN)
            if rel not in wanted:
                os.remove(os.path.join(d, n))


def jetify_if_old(jar):
    """A library built on the old support library (android.support.*) is rewritten to AndroidX in place, as
    Android's own build does, by Jetifier (build/jetifier)."""
    with zipfile.ZipFile(jar) as z:
        if not any(e.endswith('.class') and b'android/support/' in z.read(e) for e in z.namelist()):
            return
    cp_file = os.path.join(TARGET, 'jetifier-cp.txt')
    if not os.path.exists(cp_file):
        subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(ROOT, 'build', 'jetifier', 'pom.xml'),
                        'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file], check=True)
    out = jar + '.jetified'
    subprocess.run(['java', '-cp', open(cp_file).read().strip(),
                    os.path.join(ROOT, 'build', 'jetifier', 'Jetify.java'), jar, out], check=True)
    os.replace(out, jar)


def unpack_aars():
    """Returns [(package, res dir or None)] for each AAR."""
    libs = []
    for name in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        if not name.endswith('.aar'):
            continue
        aar, dest = os.path.join(AARS, name), os.path.join(AARS, name[:-4])
        stamp = os.path.join(dest, '.unpacked')
        if (not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar)
                or open(stamp).read() != 'kotlin_module'):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, 'classes.jar')]
            libdir = os.path.join(dest, 'libs')
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    jetify_if_old(jar)
                    with zipfile.ZipFile(jar) as z:
                        for e in z.namelist():
                            # the .kotlin_module files let Kotlin find the AARs' top-level functions
                            if (e.endswith('.class') and not e.startswith('META-INF/')
                                    or e.startswith('META-INF/') and e.endswith('.kotlin_module')):
                                z.extract(e, CLASSES)
            open(stamp, 'w').write('kotlin_module')
        with open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        res = os.path.join(dest, 'res')
        libs.append((package, res if os.path.isdir(res) and os.listdir(res) else None))
    return libs


def run_aapt(libs):
    tmp = os.path.join(TARGET, 'aapt-gen')
    shutil.rmtree(tmp, ignore_errors=True)
    os.makedirs(tmp)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', tmp, '-M', MANIFEST,
           '-I', FRAMEWORK, '-F', APK]
    if os.path.isdir(RES):
        cmd += ['-S', RES]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    for _, res in libs:
        if res:
            cmd += ['-S', res]
    extra = sorted({p for p, _ in libs if p != APP_PACKAGE})
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    for d, _, files in os.walk(tmp):
        for n in files:
            p = os.path.join(d, n)
            with open(p, encoding='utf-8') as f:
                write_if_changed(os.path.join(GEN, os.path.relpath(p, tmp)), f.read())


def write_res_classes():
    """com.res.provider.Res<TYPE>: R.<type> of the app under the names the code reads."""
    with open(os.path.join(GEN, *APP_PACKAGE.split('.'), 'R.java'), encoding='utf-8') as f:
        r = f.read()
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', r, re.S):
        kind, body = m.group(1), m.group(2)
        name = 'Res' + kind.upper()
        text = ('/* Generated by build/android.py from R.%s. */\npackage com.res.provider;\n\n'
                'public final class %s {%s\n}\n' % (kind, name, body))
        write_if_changed(os.path.join(GEN, 'com', 'res', 'provider', name + '.java'), text)


def write_test_config():
    write_if_changed(os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties'),
                     'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                     % (APK, MANIFEST, APP_PACKAGE))


if __name__ == '__main__':
    os.makedirs(CLASSES, exist_ok=True)
    sync_sources()
    libs = unpack_aars()
    run_aapt(libs)
    write_res_classes()
    write_test_config()
