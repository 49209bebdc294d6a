#!/usr/bin/env python3
"""build/whole-tree.sh --update-left-out: the largest set of files of src/main/java that compiles with the
build, found round by round. Each round compiles the set (kotlinc over the Kotlin files with the Java
files as sources, then javac over the Java files with kotlinc's classes); the files with errors are dropped
together with every file that refers to them (imports, qualified names, same-package names), since those
cannot compile without them either. Every file that is not in the set goes on left-out.txt.

usage: left_out.py OUT_DIR CLASSPATH KOTLINC_CLASSPATH GENERATED_ROOT...
"""
import os, re, subprocess, sys, collections

out, cp, kotlinc_cp, gen_roots = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
SRC = 'src/main/java/'
KOTLINC = ['java', '-Xmx8g', '-cp', kotlinc_cp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib',
           '-no-reflect', '-Xnullability-annotations=@android.annotation:warn', '-jvm-target', '1.8', '-nowarn']
JAVAC = ['javac', '-J-Xmx8g', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-source', '8', '-target', '8',
         '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW']

files = sorted(os.path.join(d, n) for d, _, ns in os.walk(SRC) for n in ns if n.endswith(('.java', '.kt')))
# stubs/test holds the tests' stand-ins (Robolectric shadows): test scope, not compiled with the build
gen = sorted(os.path.join(d, n) for r in gen_roots for d, _, ns in os.walk(r) for n in ns
             if n.endswith('.java') and not d.startswith('stubs/test'))

# who refers to whom
text, pkg_of, by_fqn, by_pkg = {}, {}, {}, collections.defaultdict(dict)
for f in files:
    s = open(f, encoding='utf-8', errors='replace').read()
    # comments and string literals name no class
    s = re.sub(r'/\*.*?\*/|//[^\n]*|"(?:\\.|[^"\\\n])*"', ' ', s, flags=re.S)
    text[f] = s
    m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    pkg = m.group(1) if m else ''
    name = os.path.basename(f).rsplit('.', 1)[0]
    pkg_of[f] = pkg
    by_fqn.setdefault(pkg + '.' + name, f)
    by_pkg[pkg][name] = f
users = collections.defaultdict(set)
word = re.compile(r'[A-Za-z_$][\w$]*')
for f, s in text.items():
    words = set(word.findall(s))
    deps = {by_pkg[pkg_of[f]][w] for w in words if w in by_pkg[pkg_of[f]]}
    for m in re.finditer(r'\b([a-z][\w]*(?:\.[\w$]+)+)', s):
        parts = m.group(1).split('.')
        for i in range(len(parts), 1, -1):
            g = by_fqn.get('.'.join(parts[:i]))
            if g:
                deps.add(g)
                break
    for m in re.finditer(r'^\s*import\s+(?:static\s+)?([\w.]+)\.\*', s, re.M):
        deps |= {g for w, g in by_pkg.get(m.group(1), {}).items() if w in words}
    for d in deps - {f}:
        users[d].add(f)

def closure(bad):
    todo, seen = list(bad), set(bad)
    while todo:
        for u in users[todo.pop()]:
            if u not in seen:
                seen.add(u); todo.append(u)
    return seen

def errors(log, ext):
    return {m.group(1) for m in re.finditer(r'^(src/main/java/[^:\n]+\.%s):\d+' % ext, log, re.M)}

def listfile(name, items):
    p = os.path.join(out, name)
    open(p, 'w').write('\n'.join(items) + '\n')
    return '@' + p

current, rnd = set(files), 0
while True:
    rnd += 1
    java = sorted(f for f in current if f.endswith('.java'))
    kt = sorted(f for f in current if f.endswith('.kt'))
    ktout = os.path.join(out, 'iter-kt')
    subprocess.run(['rm', '-rf', ktout, os.path.join(out, 'iter')])
    bad = set()
    if kt:
        r = subprocess.run(KOTLINC + ['-cp', cp, '-d', ktout, listfile('kt.txt', kt), listfile('java.txt', java)] + gen,
                           capture_output=True, text=True)
        open(os.path.join(out, 'iter-kt.log'), 'w').write(r.stdout + r.stderr)
        bad = errors(r.stdout + r.stderr, 'kt')
        if r.returncode and not bad:
            sys.exit('kotlinc failed without naming a file: see %s/iter-kt.log' % out)
    if not bad:
        r = subprocess.run(JAVAC + ['-cp', ktout + ':' + cp, '-d', os.path.join(out, 'iter'),
                                    listfile('java.txt', java)] + gen, capture_output=True, text=True)
        log = r.stdout + r.stderr
        open(os.path.join(out, 'iter.log'), 'w').write(log)
        others = {m.group(1) for m in re.finditer(r'^((?:stubs|target)/[^:\n]+\.java):\d+', log, re.M)}
        if others:
            sys.exit('stubs/ or generated sources fail to compile:\n' + '\n'.join(sorted(others)))
        bad = errors(log, 'java')
        if r.returncode and not bad:
            sys.exit('javac failed without naming a file: see %s/iter.log' % out)
    if not bad:
        break
    dropped = closure(bad) & current
    current -= dropped
    print('round %d: %d failed, %d dropped with their users, %d left' % (rnd, len(bad), len(dropped), len(current)))

left = sorted(f[len(SRC):] for f in set(files) - current)
old = {l.strip() for l in open('left-out.txt') if l.strip() and not l.startswith('#')}
for f in left:
    if f not in old:
        print('newly left out:', f)
print('left-out.txt: %d -> %d files' % (len(old), len(left)))
open('left-out.txt', 'w').write('\n'.join(left) + '\n')
