#!/usr/bin/env python3
"""Computes the compiler's <excludes> in pom.xml: the files of src/main/java and stubs/ that
compile together with what exists, found by compiling and dropping the failing files until
javac passes. A folder wholly out is one line; a folder partly in lists its files.
A file that was in (not excluded) before and now fails is reported, not dropped silently.
Run from the project's root: python3 .ci/excludes.py [--check]"""
import os, re, subprocess, sys, tempfile

roots = [r for r in ('src/main/java', 'stubs') if os.path.isdir(r)]
allfiles = []
for root in roots:
    for d, _, names in os.walk(root):
        allfiles += [os.path.join(d, n) for n in names if n.endswith('.java') and not re.search(r'\.\d+\.java$', n)]
allfiles.sort()

pom = open('pom.xml').read()
old = re.findall(r'<exclude>([^<]+)</exclude>', pom)

def rel(f):
    for r in roots:
        if f.startswith(r + '/'):
            return f[len(r) + 1:]
    return f

def excluded(f, pats):
    r = rel(f)
    for p in pats:
        if p.endswith('/**') and r.startswith(p[:-2]):
            return True
        if r == p or p == '**/*.2.java':
            return True
    return False

was_in = {f for f in allfiles if not excluded(f, old)}
out = tempfile.mktemp()
subprocess.run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + out],
               stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
cp = open(out).read().strip()

head = re.compile(r'^(\S+\.java):\d+: error:')
classes = tempfile.mkdtemp()

def fixpoint(cand, classpath, outdir):
    rounds = 0
    while True:
        rounds += 1
        with tempfile.TemporaryDirectory() as tmp:
            lst = os.path.join(tmp, 'files')
            open(lst, 'w').write('\n'.join(cand))
            subprocess.run(['rm', '-rf', outdir])
            res = subprocess.run(['javac', '-cp', classpath, '-sourcepath', '', '-implicit:none', '-d', outdir, '-proc:none',
                                  '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '@' + lst],
                                 capture_output=True, text=True)
        bad = {m.group(1) for m in map(head.match, res.stderr.splitlines()) if m}
        print('round %d: %d files, %d failing' % (rounds, len(cand), len(bad)), file=sys.stderr)
        if res.returncode == 0 or not bad:
            if res.returncode != 0:
                print(res.stderr[-3000:], file=sys.stderr)
            return cand
        cand = [f for f in cand if f not in bad]

cand = fixpoint(list(allfiles), cp, classes)
tests = sorted(os.path.join(d, n) for d, _, names in os.walk('src/test/java') for n in names if n.endswith('.java'))
good_tests = set(fixpoint(tests, classes + ':' + cp, tempfile.mkdtemp())) if tests else set()
test_lines = ['%s' % t[len('src/test/java/'):] for t in tests if t not in good_tests]
if test_lines:
    print('tests not in:', *test_lines, sep='\n  ', file=sys.stderr)

good = set(cand)
lost = sorted(was_in - good)
if lost:
    print('files that were in and now fail:', *lost, sep='\n  ', file=sys.stderr)

# Folders (relative) wholly out become one line; others list their files.
out_files = [f for f in allfiles if f not in good]
def folder_all_out(d):
    return all(f not in good for f in allfiles if os.path.dirname(f) == d or f.startswith(d + '/'))
lines = []
done = set()
for f in out_files:
    d = os.path.dirname(f)
    top = None
    while d not in roots and folder_all_out(d):
        top = d
        d = os.path.dirname(d)
    if top:
        if top not in done:
            done.add(top)
            lines.append(rel(top) + '/**')
    else:
        lines.append(rel(f))
lines = ['**/*.2.java'] + sorted(set(lines))  # a second copy of a class (A.2.java) is never built
print('%d of %d files in; %d exclude lines' % (len(good), len(allfiles), len(lines)), file=sys.stderr)
if '--check' in sys.argv:
    sys.exit(0)
block = '\n'.join('            <exclude>%s</exclude>' % l for l in lines)
pom = re.sub(r'(<excludes>\n).*?(\n\s*</excludes>)', lambda m: m.group(1) + block + m.group(2), pom, flags=re.S)
tblock = ''.join('\n            <testExclude>%s</testExclude>' % l for l in test_lines)
pom = re.sub(r'(<testExcludes>).*?(\n\s*</testExcludes>)', lambda m: m.group(1) + tblock + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
