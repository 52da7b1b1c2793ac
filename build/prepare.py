#!/usr/bin/env python3
"""Build step run by Maven before compiling (generate-sources).

1. Copies src/main/java, less the files named in build/excluded-sources.txt, to target/src-main.
2. Unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs into target/test-classes).
3. Rewrites the AARs' resources so that Debian's aapt v1 reads them, links them with src/main/res into
   target/app.apk, and writes one R class (it.very.mobile.R) plus an R in every other package whose nested
   classes extend it.
4. Writes Robolectric's com/android/tools/test_config.properties.
5. Prepares Room's pass after the main compile (pom executions room-processor and room-javac).
"""
import os, re, shutil, subprocess, sys, zipfile, glob, hashlib

base = os.path.abspath(sys.argv[1])
tgt = os.path.join(base, 'target')
APP_PKG = 'it.very.mobile'
MODULE_R_PKGS = ['it.midetra.adam.very', 'it.midetra.talk.eime', 'it.midetra.sample.adam.eime',
                 'it.ixretro.android.view.speedometer', 'it.dalvara.windmanager']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def copy_sources():
    src = os.path.join(base, 'src/main/java')
    dst = os.path.join(tgt, 'src-main')
    excluded = set()
    lst = os.path.join(base, 'build/excluded-sources.txt')
    if os.path.exists(lst):
        for line in open(lst):
            line = line.strip()
            if line and not line.startswith('#'):
                excluded.add(line)
    wanted = set()
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel not in excluded and (f.endswith('.java') or f.endswith('.kt')):
                wanted.add(rel)
    for root, _, files in os.walk(dst):
        for f in files:
            p = os.path.join(root, f)
            if os.path.relpath(p, dst) not in wanted:
                os.remove(p)
    for rel in wanted:
        s, d = os.path.join(src, rel), os.path.join(dst, rel)
        if os.path.basename(rel) == 'DataBinderMapperImpl.java':
            write_if_changed(d, mapper_in_build(open(s).read(), wanted))
        elif not os.path.exists(d) or os.path.getmtime(d) != os.path.getmtime(s) or os.path.getsize(d) != os.path.getsize(s):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)


def write_if_changed(path, text):
    if not os.path.exists(path) or open(path).read() != text:
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write(text)


def mapper_in_build(text, wanted):
    """A data-binding mapper (generated code: the data-binding compiler writes it from the bindings
    in the build) compiled with the bindings that are in the build: a layout whose binding class is
    left out (or missing) throws when inflated, instead of keeping the whole mapper out."""
    for m in re.finditer(r'^import ([\w.]+)\.(\w+);\n', text, re.M):
        path = m.group(1).replace('.', '/') + '/' + m.group(2)
        cls = m.group(2)
        if 'return new ' + cls + '(' in text and path + '.java' not in wanted and path + '.kt' not in wanted:
            text = text.replace(m.group(0), '')
            text = re.sub(r'return new ' + cls + r'\([^;]*\);',
                          'throw new IllegalStateException("' + cls + ' is not in the build yet");', text)
    # module mappers that are not in the build yet are not added
    for m in re.finditer(r'^\s*result\.add\(new ([\w.]+)\.DataBinderMapperImpl\(\)\);\n', text, re.M):
        if m.group(1).replace('.', '/') + '/DataBinderMapperImpl.java' not in wanted and not m.group(1).startswith('androidx.'):
            text = text.replace(m.group(0), '')
    return text


def room_pass():
    """Room's processor runs on compiled database classes named in the pom; javac needs one source file to start."""
    shutil.rmtree(os.path.join(tgt, 'generated-sources/room'), ignore_errors=True)
    os.makedirs(os.path.join(tgt, 'generated-sources/room'))
    os.makedirs(os.path.join(tgt, 'room-src'), exist_ok=True)
    open(os.path.join(tgt, 'room-src/RoomPass.java'), 'w').write('// empty: javac processes the classes named in the pom\n')


def unpack_jars(aar_root, out, record):
    """Unzips every classes.jar and libs/*.jar of the unpacked AARs into out, merging META-INF/services."""
    if not os.path.isdir(aar_root):
        return
    stamp = os.path.join(out, '.aar-stamp')
    aars = sorted(os.listdir(aar_root))
    key = hashlib.sha1('\n'.join(aars).encode()).hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == key:
        keep = set(open(record).read().split('\n')) if os.path.exists(record) else set()
    else:
        keep = set()
        services = {}
        for a in aars:
            jars = [os.path.join(aar_root, a, 'classes.jar')] + glob.glob(os.path.join(aar_root, a, 'libs/*.jar'))
            for j in jars:
                if not os.path.exists(j):
                    continue
                with zipfile.ZipFile(j) as z:
                    for n in z.namelist():
                        if n.endswith('/'):
                            continue
                        if n.startswith('META-INF/services/'):
                            services.setdefault(n, []).append(z.read(n).decode())
                            continue
                        if n.startswith('META-INF/') and n.endswith('.kotlin_module'):
                            # Kotlin finds top-level functions through these; keep each under a name of its own
                            stem, k = n[:-len('.kotlin_module')], 1
                            while n in keep:
                                n, k = '%s_%d.kotlin_module' % (stem, k), k + 1
                        elif n.startswith('META-INF/'):
                            continue
                        p = os.path.join(out, n)
                        os.makedirs(os.path.dirname(p), exist_ok=True)
                        with open(p, 'wb') as fh:
                            fh.write(z.read(n))
                        keep.add(n)
        for n, parts in services.items():
            p = os.path.join(out, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            open(p, 'w').write('\n'.join(parts) + '\n')
            keep.add(n)
        open(record, 'w').write('\n'.join(sorted(keep)))
        open(stamp, 'w').write(key)
    return keep


def clear_own_classes(out, keep):
    """Stale classes of this project's own in target/classes make processors skip: remove all but the AARs'."""
    for root, _, files in os.walk(out):
        for f in files:
            p = os.path.join(root, f)
            rel = os.path.relpath(p, out)
            if rel not in keep and not rel.startswith('.') and not rel.startswith('META-INF/services'):
                os.remove(p)


# ---- resources -----------------------------------------------------------------------------------------

def fix_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        body, seen = m.group(2), set()

        def attr(am):
            name = am.group(1)
            if name in seen:
                return ''
            seen.add(name)
            s = am.group(0)
            if name.startswith('android:'):
                s = re.sub(r'\s+format="[^"]*"', '', s)
            return s
        body = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>', attr, body)
        return m.group(1) + body + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    return sub_macros(text, macros)


def sub_macros(text, macros):
    for _ in range(5):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def split_inline_drawables(path, text, outdir, counter):
    """aapt v1 can't read <aapt:attr name="..."><vector|.../></aapt:attr>: write each inline item to its own file."""
    pat = re.compile(r'<aapt:attr\s+name="([^"]+)"\s*>\s*(<(\w[\w.]*)[^>]*?(?:/>|>.*?</\3>))\s*</aapt:attr>', re.S)
    while True:
        m = pat.search(text)
        if not m:
            return text
        counter[0] += 1
        name = '%s__inline%d' % (os.path.splitext(os.path.basename(path))[0], counter[0])
        inner = m.group(2)
        if 'xmlns:android' not in inner.split('>', 1)[0]:
            inner = re.sub(r'^<(\w[\w.]*)', r'<\1 xmlns:android="http://schemas.android.com/apk/res/android"', inner, 1)
        if 'aapt:' in inner and 'xmlns:aapt' not in inner.split('>', 1)[0]:
            inner = re.sub(r'^<(\w[\w.]*)', r'<\1 xmlns:aapt="http://schemas.android.com/aapt"', inner, 1)
        sub = 'animator' if inner.lstrip().startswith(('<objectAnimator', '<set', '<animator', '<propertyValuesHolder')) else 'drawable'
        os.makedirs(os.path.join(outdir, sub), exist_ok=True)
        open(os.path.join(outdir, sub, name + '.xml'), 'w').write(inner)
        attr = m.group(1)
        # the attribute goes on the enclosing start tag
        start = text.rfind('<', 0, m.start())
        while text[start + 1] == '/' or text[start + 1] == '!':
            start = text.rfind('<', 0, start)
        tag_end = text.find('>', start)
        text = text[:tag_end] + ' %s="@%s/%s"' % (attr, sub, name) + text[tag_end:m.start()] + text[m.end():]


DROP_QUALIFIERS = re.compile(r'-v(3[1-9])\b')


def prepare_lib_res(aar_root, out_root):
    dirs = []
    stamp = os.path.join(out_root, '.stamp')
    aars = sorted(a for a in os.listdir(aar_root) if os.path.isdir(os.path.join(aar_root, a, 'res')))
    key = hashlib.sha1(('\n'.join(aars) + open(__file__).read()).encode()).hexdigest()
    if not (os.path.exists(stamp) and open(stamp).read() == key):
        rewrite_lib_res(aar_root, out_root, aars)
        open(stamp, 'w').write(key)
    return [os.path.join(out_root, a) for a in aars if os.path.isdir(os.path.join(out_root, a))]


def rewrite_lib_res(aar_root, out_root, aars):
    shutil.rmtree(out_root, ignore_errors=True)
    os.makedirs(out_root)
    macros = {}
    for a in aars:
        for f in glob.glob(os.path.join(aar_root, a, 'res/values*/*.xml')):
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
    counter = [0]
    for a in aars:
        src = os.path.join(aar_root, a, 'res')
        dst = os.path.join(out_root, a)
        for root, _, files in os.walk(src):
            rel = os.path.relpath(root, src)
            if DROP_QUALIFIERS.search(rel):
                continue
            for f in files:
                s = os.path.join(root, f)
                d = os.path.join(dst, rel, f)
                os.makedirs(os.path.dirname(d), exist_ok=True)
                if not f.endswith('.xml'):
                    shutil.copy2(s, d)
                    continue
                text = open(s, encoding='utf-8').read()
                if rel.startswith('values'):
                    text = fix_values(text, macros)
                else:
                    text = sub_macros(text, macros)
                    if rel.startswith('layout'):
                        text = text.replace('"@id/', '"@+id/')
                    text = split_inline_drawables(s, text, dst, counter)
                open(d, 'w', encoding='utf-8').write(text)


def extra_framework(out):
    """Framework resources newer than API 29's framework-res.apk, with the ids that android-all's android.R gives."""
    d = os.path.join(out, 'extra-framework')
    apk = os.path.join(out, 'extra-framework.apk')
    src = os.path.join(base, 'build/extra-framework')
    if os.path.exists(apk) and os.path.getmtime(apk) > max(os.path.getmtime(p) for p in glob.glob(src + '/**', recursive=True)):
        return apk
    subprocess.check_call(['aapt', 'package', '-f', '-x', '-M', os.path.join(src, 'AndroidManifest.xml'),
                           '-S', os.path.join(src, 'res'), '-F', apk])
    return apk


def write_r(gen, packages):
    main = os.path.join(gen, APP_PKG.replace('.', '/'), 'R.java')
    text = open(main).read()
    text = re.sub(r'public static final class (\w+)', r'public static class \1', text)
    open(main, 'w').write(text)
    kinds = re.findall(r'public static class (\w+)', text)
    for pkg in packages:
        if pkg == APP_PKG:
            continue
        p = os.path.join(gen, pkg.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(p), exist_ok=True)
        body = ''.join('  public static class %s extends %s.R.%s {}\n' % (k, APP_PKG, k) for k in kinds)
        open(p, 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))


def resources():
    aar_root = os.path.join(tgt, 'aars')
    lib_dirs = prepare_lib_res(aar_root, os.path.join(tgt, 'lib-res'))
    packages = {APP_PKG, *MODULE_R_PKGS}
    for a in os.listdir(aar_root):
        mf = os.path.join(aar_root, a, 'AndroidManifest.xml')
        if os.path.exists(mf):
            m = re.search(r'package="([^"]+)"', open(mf, encoding='utf-8').read())
            if m:
                packages.add(m.group(1))
    gen = os.path.join(tgt, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-J', gen,
           '-F', os.path.join(tgt, 'app.apk'), '-I', FRAMEWORK, '-I', extra_framework(tgt),
           '-S', os.path.join(base, 'src/main/res')]
    for d in lib_dirs:
        cmd += ['-S', d]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    write_r(gen, sorted(packages))
    cfg = os.path.join(tgt, 'test-classes/com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.join(base, 'src/main/AndroidManifest.xml'), os.path.join(tgt, 'app.apk'), APP_PKG))


def unzip_aars(files, out):
    """Maven copies the AAR files; each is unpacked into a folder of its own."""
    if not os.path.isdir(files):
        return
    for f in os.listdir(files):
        d = os.path.join(out, f[:-4])
        if f.endswith('.aar') and not os.path.isdir(d):
            zipfile.ZipFile(os.path.join(files, f)).extractall(d)


if __name__ == '__main__':
    unzip_aars(os.path.join(tgt, 'aar-files'), os.path.join(tgt, 'aars'))
    unzip_aars(os.path.join(tgt, 'test-aar-files'), os.path.join(tgt, 'test-aars'))
    os.makedirs(os.path.join(tgt, 'classes'), exist_ok=True)
    os.makedirs(os.path.join(tgt, 'test-classes'), exist_ok=True)
    copy_sources()
    room_pass()
    keep = unpack_jars(os.path.join(tgt, 'aars'), os.path.join(tgt, 'classes'), os.path.join(tgt, 'aar-classes.txt'))
    clear_own_classes(os.path.join(tgt, 'classes'), keep or set())
    unpack_jars(os.path.join(tgt, 'test-aars'), os.path.join(tgt, 'test-classes'), os.path.join(tgt, 'test-aar-classes.txt'))
    resources()
