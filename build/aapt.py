#!/usr/bin/env python3
"""Links the app's resources with those of its Android libraries (AARs) through Debian's aapt.

Writes R.java for the app's package and for every package whose R the code or a library reads,
the resource apk that Robolectric loads, and com/android/tools/test_config.properties.
The AARs' values were written for aapt2; the few forms that aapt (1) doesn't take are rewritten
in a copy: <id name=".."/> as <item type="id" ..>, an attr named twice in one styleable once,
no format on a framework attr, and each id that the files name declared up front.
Usage: aapt.py <project dir> <aar dir> <out dir>
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# packages whose R the app's code imports, beside the app's own and the libraries'
EXTRA = ['pch.apps.libraries.ui', 'pch.apps.libraries.slotcommons', 'pch.apps.libraries.utils',
         'com.ironsource.sdk.mediation', 'com.appsflyer', 'com.applovin.mediation.adapters.inneractive',
         'com.draratix.android']


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.match(r'\s*<attr name="([^"]+)"\s*/>\s*$', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)


def main(project, aars, out):
    res_copies = os.path.join(out, 'aar-res')
    shutil.rmtree(res_copies, ignore_errors=True)
    dirs, packages = [], []
    for name in sorted(os.listdir(aars)):
        lib = os.path.join(aars, name)
        manifest = os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.isfile(manifest):
            continue
        packages.append(re.search(r'package="([^"]+)"', open(manifest).read()).group(1))
        res = os.path.join(lib, 'res')
        if not os.path.isdir(res):
            continue
        copy = os.path.join(res_copies, name)
        shutil.copytree(res, copy)
        for folder in os.listdir(copy):
            if folder.startswith('values'):
                for f in os.listdir(os.path.join(copy, folder)):
                    p = os.path.join(copy, folder, f)
                    with open(p, encoding='utf-8') as fh:
                        text = fh.read()
                    with open(p, 'w', encoding='utf-8') as fh:
                        fh.write(fix_values(text))
        # aapt (1) takes @id/x only once x is declared: declare each id that the library's files name
        ids = set()
        for top, _, files in os.walk(copy):
            for f in files:
                if f.endswith('.xml'):
                    ids |= set(re.findall(r'"@\+?id/([A-Za-z0-9_.]+)"', open(os.path.join(top, f), encoding='utf-8').read()))
        if ids:
            os.makedirs(os.path.join(copy, 'values'), exist_ok=True)
            with open(os.path.join(copy, 'values', 'aapt_ids.xml'), 'w') as fh:
                fh.write('<resources>\n%s</resources>\n' % ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
        dirs += ['-S', copy]
    gen = os.path.join(out, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(out, 'resources.ap_')
    main_dir = os.path.join(project, 'src', 'main')
    extra = sorted(set(packages + EXTRA) - {'pch.apps.pchsweeps'})
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', os.path.join(main_dir, 'AndroidManifest.xml'),
           '-S', os.path.join(main_dir, 'res')] + dirs + [
           '--auto-add-overlay', '-I', FRAMEWORK, '--extra-packages', ':'.join(extra), '-F', apk]
    assets = os.path.join(main_dir, 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    config = os.path.join(out, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
        fh.write('android_merged_manifest=%s\n' % os.path.join(main_dir, 'AndroidManifest.xml'))
        fh.write('android_resource_apk=%s\n' % apk)
        if os.path.isdir(assets):
            fh.write('android_merged_assets=%s\n' % assets)
        fh.write('android_custom_package=pch.apps.pchsweeps\n')


if __name__ == '__main__':
    main(*sys.argv[1:4])
