#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, phase initialize) before anything compiles.

1. Resolves the Android libraries named in pom.xml's <aar.dependencies> and <aar.test.dependencies>
   transitively, the way Gradle does (Gradle module metadata where a library publishes it, else its POM;
   the highest requested version of a library wins), fetching every file through Maven itself.
2. Puts each AAR's classes.jar (and libs/*.jar) on the class path and keeps its res/ for aapt.
3. Links the app's and the libraries' resources with Debian's aapt: R.java for the app's R packages and
   every library package, and the resource package that Robolectric loads.
4. Lays out the sources to compile: src/main/java less excluded-sources.txt.
Writes target/prepare/build.properties, which Maven reads next.
"""
import concurrent.futures
import json
import os
import re
import shutil
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, 'target', 'prepare')
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
APP_R_PACKAGES = ['com.mobile.potbelly.compose', 'com.radiusnetworks.flybuy.sdk.notify', 'com.selnonex.olopay']
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'
FILE_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:2.10'


def log(*a):
    print('[prepare]', *a, flush=True)


# ---------------------------------------------------------------- versions
def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            m = re.match(r'([a-zA-Z]+)(\d*)', p)
            q = m.group(1).lower() if m else p
            rank = {'dev': 0, 'alpha': 1, 'a': 1, 'beta': 2, 'b': 2, 'rc': 3, 'cr': 3, 'snapshot': 0}.get(q, 4)
            out.append((rank - 5 if rank < 4 else 1, int(m.group(2)) if m and m.group(2) else 0, q))
    return out


def newer(a, b):
    return a if b is None or vkey(a) >= vkey(b) else b


# ---------------------------------------------------------------- fetching through Maven
class Repo:
    def __init__(self, local):
        self.local = local
        self.missing_file = os.path.join(OUT, 'not-served.txt')  # asked for before and not served
        self.missing = set()
        if os.path.exists(self.missing_file):
            self.missing = {tuple(l.strip().split(':')) for l in open(self.missing_file) if l.strip()}
        self.mvn = shutil.which('mvn') or 'mvn'

    def path(self, g, a, v, ext, classifier=None):
        name = f'{a}-{v}' + (f'-{classifier}' if classifier else '') + f'.{ext}'
        return os.path.join(self.local, *g.split('.'), a, v, name)

    def fetch(self, items):
        """items: (g, a, v, ext). Fetches what the local repository lacks; returns nothing."""
        todo = sorted({i for i in items if i not in self.missing and not os.path.exists(self.path(*i))})
        if not todo:
            return
        log(f'fetching {len(todo)} files')
        if not self._batch(todo):
            with concurrent.futures.ThreadPoolExecutor(8) as ex:
                list(ex.map(self._one, todo))
            # A file whose one try failed is tried again, one at a time, before it counts as not served:
            # the older plugin's get fetches the file alone, without reading its POM's imports.
            for i in todo:
                if not os.path.exists(self.path(*i)):
                    self._one(i, FILE_PLUGIN)
        for i in todo:
            if not os.path.exists(self.path(*i)):
                self.missing.add(i)
        with open(self.missing_file, 'w') as f:
            f.write(''.join(':'.join(i) + '\n' for i in sorted(self.missing)))

    def _batch(self, todo):
        deps = ''.join(
            f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
            f'<type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
            f'</exclusion></exclusions></dependency>' for g, a, v, ext in todo)
        pom = ('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
               '<groupId>local.prepare</groupId><artifactId>fetch</artifactId><version>1</version>'
               f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        with tempfile.TemporaryDirectory() as d:
            with open(os.path.join(d, 'pom.xml'), 'w') as f:
                f.write(pom)
            r = subprocess.run([self.mvn, '-q', '-B', '-f', os.path.join(d, 'pom.xml'),
                                f'-Dmaven.repo.local={self.local}', f'{DEP_PLUGIN}:resolve'],
                               capture_output=True, text=True)
        return r.returncode == 0

    def _one(self, item, plugin=DEP_PLUGIN):
        g, a, v, ext = item
        subprocess.run([self.mvn, '-q', '-B', f'-Dmaven.repo.local={self.local}', f'{plugin}:get',
                        '-Dtransitive=false', f'-Dartifact={g}:{a}:{v}:{ext}'],
                       capture_output=True, text=True, cwd=tempfile.gettempdir())


# ---------------------------------------------------------------- metadata
def strip_ns(root):
    for e in root.iter():
        if isinstance(e.tag, str) and '}' in e.tag:
            e.tag = e.tag.split('}', 1)[1]
    return root


class Poms:
    def __init__(self, repo):
        self.repo = repo
        self.cache = {}

    def model(self, g, a, v):
        key = (g, a, v)
        if key in self.cache:
            return self.cache[key]
        self.repo.fetch([(g, a, v, 'pom')])
        p = self.repo.path(g, a, v, 'pom')
        if not os.path.exists(p):
            self.cache[key] = None
            return None
        text = open(p, encoding='utf-8', errors='replace').read()
        root = strip_ns(ET.fromstring(text.encode('utf-8')))
        props, dm = {}, {}
        parent = root.find('parent')
        if parent is not None:
            pm = self.model(parent.findtext('groupId'), parent.findtext('artifactId'), parent.findtext('version'))
            if pm:
                props.update(pm['props'])
                dm.update(pm['dm'])
        props.update({'project.groupId': g, 'project.version': v, 'pom.version': v, 'version': v,
                      'project.artifactId': a, 'groupId': g})
        if parent is not None:
            props['project.parent.version'] = parent.findtext('version')
            props['project.parent.groupId'] = parent.findtext('groupId')
        pe = root.find('properties')
        if pe is not None:
            for e in pe:
                props[e.tag] = (e.text or '').strip()

        def interp(s, depth=0):
            if s is None:
                return None
            s = s.strip()
            while '${' in s and depth < 10:
                s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
                depth += 1
            return s

        for d in root.findall('dependencyManagement/dependencies/dependency'):
            dg, da, dv = interp(d.findtext('groupId')), interp(d.findtext('artifactId')), interp(d.findtext('version'))
            if d.findtext('scope') == 'import':
                bm = self.model(dg, da, clean_version(dv))
                if bm:
                    for k, val in bm['dm'].items():
                        dm.setdefault(k, val)
            else:
                dm[(dg, da)] = dv
        deps = []
        for d in root.findall('dependencies/dependency'):
            scope = d.findtext('scope') or 'compile'
            if scope not in ('compile', 'runtime') or (d.findtext('optional') or '').strip() == 'true':
                continue
            dg, da = interp(d.findtext('groupId')), interp(d.findtext('artifactId'))
            dv = interp(d.findtext('version')) or dm.get((dg, da))
            if dv and (d.findtext('classifier') is None):
                deps.append((dg, da, clean_version(interp(dv)), d.findtext('type') or 'jar'))
        m = {'props': props, 'dm': dm, 'deps': deps, 'packaging': interp(root.findtext('packaging')) or 'jar',
             'gradle': 'published-with-gradle-metadata' in text}
        self.cache[key] = m
        return m


def clean_version(v):
    if v is None:
        return None
    v = v.strip()
    m = re.match(r'^[\[(]([^,\])]*)(,.*)?[\])]$', v)
    if m:
        lo = m.group(1)
        if m.group(2):  # a range: take its lower bound, or its upper if closed
            hi = m.group(2)[1:].rstrip('])').strip()
            return lo or hi
        return lo
    return v


def pick_variant(variants):
    best, best_score = None, -1
    for var in variants:
        at = var.get('attributes', {})
        if at.get('org.gradle.category', 'library') != 'library':
            continue
        usage = at.get('org.gradle.usage', '')
        if 'runtime' not in usage and 'api' not in usage:
            continue
        plat = at.get('org.jetbrains.kotlin.platform.type')
        score = {'androidJvm': 40, 'jvm': 30, None: 20}.get(plat, -100)
        env = at.get('org.gradle.jvm.environment')
        score += {'android': 4, 'standard-jvm': 2}.get(env, 0)
        if 'runtime' in usage:
            score += 5
        if at.get('com.android.build.api.attributes.BuildTypeAttr') == 'debug':
            score -= 10
        if score > best_score:
            best, best_score = var, score
    return best if best_score >= 0 else None


def module_info(repo, g, a, v):
    """From Gradle module metadata: ('redirect', (g, a, v)) or ('lib', deps, file ext or None)."""
    p = repo.path(g, a, v, 'module')
    d = json.load(open(p))
    var = pick_variant(d.get('variants', []))
    if var is None:
        return ('lib', [], None)
    if 'available-at' in var:
        t = var['available-at']
        return ('redirect', (t['group'], t['module'], t['version']))
    deps = []
    for dep in var.get('dependencies', []):
        if dep.get('attributes', {}).get('org.gradle.category') in ('platform', 'enforced-platform'):
            continue
        ver = dep.get('version') or {}
        dv = ver.get('strictly') or ver.get('requires') or ver.get('prefers')
        if dv:
            deps.append((dep['group'], dep['module'], clean_version(dv), None))
    ext = None
    for f in var.get('files', []):
        if f['url'].endswith('.aar'):
            ext = 'aar'
        elif f['url'].endswith('.jar'):
            ext = 'jar'
    return ('lib', deps, ext)


# ---------------------------------------------------------------- resolution
SKIP = {('org.jetbrains.kotlin', 'kotlin-stdlib-common'), ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk7'),
        ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk8'), ('com.google.android', 'android')}


# The old support libraries that AndroidX replaced (Gradle's jetifier maps them to AndroidX; their AndroidX
# successors are on the class path already).
OLD_SUPPORT = ('com.android.support', 'android.arch.')


def resolve(repo, roots, pinned):
    """roots: (g, a, v). pinned: {(g, a): v} that Maven already holds (those win). Returns {(g,a): (v, ext)}."""
    poms = Poms(repo)
    want = {}
    for g, a, v in roots:
        want[(g, a)] = newer(v, want.get((g, a)))
    done = {}  # (g,a) -> version processed
    libs = {}
    while True:
        todo = [(ga, v) for ga, v in want.items() if done.get(ga) != v and ga not in SKIP and ga not in pinned]
        if not todo:
            break
        repo.fetch([(g, a, v, 'pom') for (g, a), v in todo])
        gradle = []
        for (g, a), v in todo:
            m = poms.model(g, a, v)
            if m and m['gradle']:
                gradle.append((g, a, v, 'module'))
        repo.fetch(gradle)
        for (g, a), v in todo:
            done[(g, a)] = v
            m = poms.model(g, a, v)
            if m is None:
                log(f'warning: no POM for {g}:{a}:{v}')
                continue
            deps, ext = m['deps'], {'aar': 'aar', 'pom': None}.get(m['packaging'], 'jar')
            if m['gradle'] and os.path.exists(repo.path(g, a, v, 'module')):
                info = module_info(repo, g, a, v)
                if info[0] == 'redirect':
                    tg, ta, tv = info[1]
                    want[(tg, ta)] = newer(tv, want.get((tg, ta)))
                    libs.pop((g, a), None)
                    continue
                deps, ext = info[1], info[2]
            libs[(g, a)] = (v, ext)
            for dg, da, dv, _ in deps:
                if dv and (dg, da) not in SKIP and not dg.startswith(OLD_SUPPORT):
                    want[(dg, da)] = newer(dv, want.get((dg, da)))
    return {ga: (want[ga], libs[ga][1]) for ga in libs if done.get(ga) == want[ga] and libs[ga][1]}


def maven_coords(path, local):
    """(g, a, v) of a jar in the local repository, from its path."""
    rel = os.path.relpath(path, local).split(os.sep)
    if len(rel) < 4 or rel[0] == '..':
        return None
    return '.'.join(rel[:-3]), rel[-3], rel[-2]


# ---------------------------------------------------------------- AARs and resources
def fix_resources(res):
    """Rewrites what aapt2 accepts and Debian's aapt (v1, API 29 framework) does not."""
    for d in os.listdir(res) if os.path.isdir(res) else []:
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > 29:  # beyond the API level of Debian's framework-res.apk
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    macros = {}
    for p in files:
        if os.path.basename(os.path.dirname(p)).startswith('values'):
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(p, encoding='utf-8').read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
    for p in files:
        t = open(p, encoding='utf-8').read()
        t2 = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if os.path.basename(os.path.dirname(p)).startswith('values'):
            t2 = re.sub(r'<macro\b[^>]*/>|<macro\b.*?</macro>', '', t2, flags=re.S)
            t2 = re.sub(r'<attr name="android:lStar"\s*/>', '', t2)
            t2 = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t2)
            t2 = re.sub(r'<font name="([^"]+)">(.*?)</font>', r'<item type="font" name="\1">\2</item>', t2)
            t2 = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t2)
            t2 = re.sub(r'<dimen name="([^"]+)">([\d.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', t2)
            # An android: attribute is only referred to, and an attribute is defined once: later ones refer to it.
            t2 = re.sub(r'<attr\b([^>]*?)name="(android:[^"]+)"[^>]*?/>', r'<attr name="\2"/>', t2)
        else:
            t2 = t2.replace('"@id/', '"@+id/')
        if t2 != t:
            open(p, 'w', encoding='utf-8').write(t2)


ATTR = re.compile(r'<attr\b([^>]*?)name="([^"]+)"([^>]*?)(/>|>(.*?)</attr>)', re.S)


def one_definition(res_dirs):
    """aapt v1 takes an attribute's definition once across all resource folders, where aapt2 merges equal ones.
    It reads the -S folders from the last to the first: the last folder that defines an attribute keeps its
    definition, and the ones before it refer to it. The app's own folder (the first) is left as it is."""
    defined = set()
    for r in [res_dirs[0]] + res_dirs[:0:-1]:
        files = [os.path.join(d, f) for d, _, fs in os.walk(r) for f in fs
                 if f.endswith('.xml') and os.path.basename(d).startswith('values')]
        mine = set()
        for p in sorted(files):
            t = open(p, encoding='utf-8').read()

            def one(m):
                name = m.group(2)
                if name.startswith('android:') or not ('format=' in m.group(0) or (m.group(5) or '').strip()):
                    return m.group(0)
                if name in defined or name in mine and r != res_dirs[0]:
                    return f'<attr name="{name}"/>'
                mine.add(name)
                return m.group(0)
            t2 = ATTR.sub(one, t) if r != res_dirs[0] else t
            if r == res_dirs[0]:
                mine |= {m.group(2) for m in ATTR.finditer(t)}
            if t2 != t:
                open(p, 'w', encoding='utf-8').write(t2)
        defined |= mine


def extract_aar(aar, dest):
    if os.path.exists(os.path.join(dest, '.done')):
        return
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or n == 'AndroidManifest.xml' or n == 'R.txt' or \
                    (n.startswith('libs/') and n.endswith('.jar')) or (n.startswith('res/') and not n.endswith('/')):
                z.extract(n, dest)
    fix_resources(os.path.join(dest, 'res'))
    open(os.path.join(dest, '.done'), 'w').close()


def manifest_package(path):
    if not os.path.exists(path):
        return None
    return strip_ns(ET.parse(path).getroot()).get('package')


def library_r_classes(app_r, libraries, gen):
    """Each library's R class holds the names its R.txt lists, with the values the app's linked R gives them
    (as the Android Gradle plugin makes them)."""
    fields, cls = {}, None
    text = open(app_r).read()
    for m in re.finditer(r'public static final class (\w+) \{|public static final int(\[\])? (\w+)\s*=\s*([^;]*);', text):
        if m.group(1):
            cls = m.group(1)
        else:
            fields[(cls, m.group(3))] = m.group(0)
    for pkg, rtxts in libraries.items():
        by_type = {}
        for rtxt in rtxts:
            for line in open(rtxt):
                parts = line.split()
                if len(parts) >= 3 and (parts[1], parts[2]) in fields:
                    by_type.setdefault(parts[1], {})[parts[2]] = fields[(parts[1], parts[2])]
                elif len(parts) >= 3 and (parts[1], parts[2].replace('_android_lStar', '_lStar')) in fields:
                    # android:lStar is dropped from the styleables (aapt's framework lacks it): its index is lStar's.
                    decl = fields[(parts[1], parts[2].replace('_android_lStar', '_lStar'))]
                    by_type.setdefault(parts[1], {})[parts[2]] = re.sub(r'\w+(?=\s*=)', parts[2], decl, count=1)
        out = [f'/* Made by tools/prepare.py from the library\'s R.txt and the app\'s linked resources. */\n'
               f'package {pkg};\n\npublic final class R {{\n']
        for t in sorted(by_type):
            out.append(f'    public static final class {t} {{\n')
            out += [f'        {decl}\n' for _, decl in sorted(by_type[t].items())]
            out.append('    }\n')
        out.append('}\n')
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write(''.join(out))


def link_resources(aar_dirs):
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    gen = os.path.join(ROOT, 'target', 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_dirs = [os.path.join(ROOT, 'src', 'main', 'res')]
    libraries = {}  # package -> R.txt
    for d in sorted(aar_dirs):
        r = os.path.join(d, 'res')
        pkg = manifest_package(os.path.join(d, 'AndroidManifest.xml'))
        if os.path.isdir(r) and os.listdir(r):
            res_dirs.append(r)
        rtxt = os.path.join(d, 'R.txt')
        if pkg and os.path.exists(rtxt) and os.path.getsize(rtxt):
            libraries.setdefault(pkg, []).append(rtxt)
    res_dirs = [r for r in res_dirs if os.path.isdir(r)]
    one_definition(res_dirs)
    apk = os.path.join(OUT, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK_RES, '-J', gen, '-F', apk, '--extra-packages', ':'.join(APP_R_PACKAGES)]
    for r in res_dirs:
        if os.path.isdir(r):
            cmd += ['-S', r]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    app_package = manifest_package(manifest)
    library_r_classes(os.path.join(gen, *app_package.split('.'), 'R.java'), libraries, gen)
    cfg = os.path.join(OUT, 'test-config', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
                f'android_custom_package={manifest_package(manifest)}\n')


# ---------------------------------------------------------------- sources
def lay_out_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    dest = os.path.join(ROOT, 'target', 'src')
    excluded = set()
    lst = os.path.join(ROOT, 'excluded-sources.txt')
    if os.path.exists(lst):
        excluded = {l.strip() for l in open(lst) if l.strip() and not l.startswith('#')}
    shutil.rmtree(dest, ignore_errors=True)
    count = 0
    for dirpath, _, files in os.walk(src):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if rel in excluded:
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(dirpath, f), os.path.join(dest, rel))
            count += 1
    log(f'sources: {count} compiled, {len(excluded)} excluded (excluded-sources.txt)')
    report(excluded)
    return count, len(excluded)


def report(excluded=None):
    """Prints how many of the first commit's source files the build compiles and how many it leaves out."""
    if excluded is None:
        lst = os.path.join(ROOT, 'excluded-sources.txt')
        excluded = {l.strip() for l in open(lst) if l.strip()} if os.path.exists(lst) else set()
    try:
        first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=ROOT, capture_output=True,
                               text=True, check=True).stdout.split()[-1]
        names = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java'], cwd=ROOT,
                               capture_output=True, text=True, check=True).stdout.split('\n')
    except (subprocess.CalledProcessError, IndexError, FileNotFoundError):
        return
    src = [os.path.relpath(n, 'src/main/java') for n in names if n.endswith(('.kt', '.java'))]
    gone = [n for n in src if not os.path.exists(os.path.join(ROOT, 'src', 'main', 'java', n))]
    out = [n for n in src if n in excluded]
    log(f"the first commit's {len(src)} source files: {len(src) - len(out) - len(gone)} compiled, "
        f'{len(out)} excluded, {len(gone)} merged into others or removed')


def main(argv):
    if argv[:1] == ['report']:
        report()
        return
    args = {}
    for i, a in enumerate(argv):
        if a == 'classpath':  # exec-maven-plugin's <classpath/>, as the last argument
            args['classpath'] = argv[i + 1] if i + 1 < len(argv) else ''
            break
        k, _, val = a.partition('=')
        args[k] = val
    local = args['repo']
    os.makedirs(OUT, exist_ok=True)
    repo = Repo(local)
    maven_cp = [p for p in args.get('classpath', '').split(os.pathsep) if p]
    pinned = {}
    for p in maven_cp:
        c = maven_coords(p, local)
        if c:
            pinned[(c[0], c[1])] = c[2]

    def parse(s):
        return [tuple(x.split(':')[:3]) for x in s.split() if x.count(':') >= 2]

    main_libs = resolve(repo, parse(args.get('main', '')), {})
    test_libs = resolve(repo, parse(args.get('main', '')) + parse(args.get('test', '')), {})
    # On the test class path the versions the test roots ask for win, and Maven's own (Robolectric's) win over both.
    test_libs = {ga: t for ga, t in test_libs.items() if ga not in pinned}
    test_only = {ga: t for ga, t in test_libs.items() if ga not in main_libs}
    kotlin = args['kotlin']
    plugins = [('org.jetbrains.kotlin', 'kotlin-compose-compiler-plugin-embeddable', kotlin, 'jar'),
               ('org.jetbrains.kotlin', 'kotlin-parcelize-compiler', kotlin, 'jar')]
    repo.fetch([(g, a, v, ext) for (g, a), (v, ext) in list(main_libs.items()) + list(test_libs.items())] + plugins)

    def jars(libs):
        out, aar_dirs = [], []
        for (g, a), (v, ext) in sorted(libs.items()):
            f = repo.path(g, a, v, ext)
            if not os.path.exists(f):
                log(f'warning: missing {g}:{a}:{v}:{ext}')
                continue
            if ext == 'aar':
                d = os.path.join(OUT, 'aars', f'{g}_{a}')
                stamp = os.path.join(d, '.version')
                if not os.path.exists(stamp) or open(stamp).read() != v:
                    shutil.rmtree(d, ignore_errors=True)
                extract_aar(f, d)
                open(stamp, 'w').write(v)
                aar_dirs.append(d)
                if os.path.exists(os.path.join(d, 'classes.jar')):
                    out.append(os.path.join(d, 'classes.jar'))
                libdir = os.path.join(d, 'libs')
                if os.path.isdir(libdir):
                    out += sorted(os.path.join(libdir, x) for x in os.listdir(libdir))
            else:
                out.append(f)
        return out, aar_dirs

    main_jars, main_aars = jars(main_libs)
    test_jars, test_aars = jars(test_libs)
    test_only_jars = [j for j in test_jars if j not in main_jars]
    log(f'libraries: {len(main_libs)} main ({len(main_aars)} AARs), {len(test_only)} test-only')
    link_resources(main_aars + [d for d in test_aars if d not in main_aars])
    compiled, excluded = lay_out_sources()
    android = [p for p in maven_cp if os.path.basename(p).startswith('android-all')]
    with open(os.path.join(OUT, 'build.properties'), 'w') as f:
        def esc(s):
            return s.replace('\\', '\\\\')
        # comma-separated: Maven turns such a value into the list a plugin's class path parameter takes
        f.write('prepare.compile.classpath=' + esc(','.join(android + main_jars)) + '\n')
        f.write('prepare.compile.path=' + esc(os.pathsep.join(android + main_jars)) + '\n')
        f.write('prepare.test.classpath=' + esc(','.join(test_jars)) + '\n')
        f.write('prepare.test.compile.classpath=' + esc(','.join(
            [os.path.join(ROOT, 'target', 'classes')] + maven_cp + test_jars)) + '\n')
        f.write('prepare.compose.plugin=' + esc(repo.path(*plugins[0])) + '\n')
        f.write('prepare.parcelize.plugin=' + esc(repo.path(*plugins[1])) + '\n')
    with open(os.path.join(OUT, 'classpath.txt'), 'w') as f:
        f.write('\n'.join(main_jars + test_only_jars) + '\n')


if __name__ == '__main__':
    main(sys.argv[1:])
