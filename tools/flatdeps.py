#!/usr/bin/env python3
"""Gradle-style (highest version wins) closure of Android deps, read from POMs via Maven.
Usage: flatdeps.py g:a:v [g:a:v ...]  -> prints one <dependency> line per artifact.
POMs are fetched with `mvn dependency:resolve` on a throwaway pom (ordinary Maven client)."""
import os, re, sys, subprocess, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')

def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in gavs)
    d = tempfile.mkdtemp()
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project><modelVersion>4.0.0</modelVersion>'
        f'<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'], check=False,
                   stdout=subprocess.DEVNULL)

def vkey(v):
    return [int(p) if p.isdigit() else -1 for p in re.split(r'[.\-]', v)] + [0 if re.search(r'alpha|beta|rc', v) is None else -1]

def parse(g, a, v):
    if not os.path.exists(pom_path(g, a, v)):  # not served (e.g. support-v4, databinding-runtime): left out
        return 'missing', []
    root = ET.parse(pom_path(g, a, v)).getroot()
    for e in root.iter():  # drop the POM namespace, whatever it is
        if isinstance(e.tag, str) and '}' in e.tag: e.tag = e.tag.split('}', 1)[1]
    t = lambda e, n, d=None: (e.find(n).text.strip() if e.find(n) is not None and e.find(n).text else d)
    props = {'project.version': v, 'pom.version': v, 'project.groupId': g}
    pe = root.find('properties')
    if pe is not None:
        for p in pe: props[p.tag] = (p.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    packaging = t(root, 'packaging', 'jar')
    out = []
    ds = root.find('dependencies')
    for d in (ds if ds is not None else []):
        if t(d, 'scope', 'compile') not in ('compile', 'runtime') or t(d, 'optional') == 'true': continue
        dv = sub(t(d, 'version'))
        if not dv: continue
        dv = dv.strip('[]()').split(',')[0]
        out.append((sub(t(d, 'groupId')), t(d, 'artifactId'), dv))
    return packaging, out

roots = [tuple(x.split(':')) for x in sys.argv[1:]]
sel = {(g, a): v for g, a, v in roots}
while True:
    fetch([(g, a, v) for (g, a), v in sel.items()])
    new = {(g, a): v for g, a, v in roots}
    for (g, a), v in sel.items():
        for dg, da, dv in parse(g, a, v)[1]:
            k = (dg, da)
            if k not in new or vkey(dv) > vkey(new[k]): new[k] = dv
    if new == sel: break
    sel = new
# Kotlin-multiplatform roots (e.g. androidx.annotation:annotation:1.6.0) ship an empty jar; Gradle follows the
# module metadata to <a>-jvm, Maven does not. Use the -jvm artifact where one exists.
cands = [(g, a + '-jvm', v) for (g, a), v in sel.items() if g.startswith('androidx.') and parse(g, a, v)[0] == 'jar']
fetch(cands)
for g, a, v in cands:
    if os.path.exists(pom_path(g, a, v)):
        del sel[(g, a[:-4])]
        sel[(g, a)] = v
# kotlin-stdlib >= 1.8 contains the old -jdk7/-jdk8/-common classes; Gradle aligns them, Maven would keep stale 1.6 jars.
for a in ('kotlin-stdlib-jdk7', 'kotlin-stdlib-jdk8', 'kotlin-stdlib-common'):
    sel.pop(('org.jetbrains.kotlin', a), None)
for (g, a), v in sorted(sel.items()):
    pk = parse(g, a, v)[0]
    if pk == 'missing':
        print(f'not served, left out: {g}:{a}:{v}', file=sys.stderr); continue
    typ = '<type>aar</type>' if pk == 'aar' else ''
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
