#!/usr/bin/env python3
"""Draws the app's missing icons: one small solid-shape PNG for each R.mipmap / R.drawable name the
sources use that has no file in src/main/res yet. Run from the project root: python3 tools/make_art.py

The shape says what an icon is (arrow, plus, cross, tick, dot, ring...) and the colour tells states
apart: grey for a control's normal/unchecked state, blue for its checked/active state, red, green
and yellow for alarm, ok and warning, and a colour of its own for each function entry.
"""
import os, re, struct, zlib, hashlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
RES = os.path.join(ROOT, 'src', 'main', 'res')
SIZE = 48   # px at xhdpi = 24dp

GREY, BLUE, RED, GREEN = (0x9E, 0x9E, 0x9E), (0x2E, 0x88, 0xF6), (0xF4, 0x43, 0x36), (0x4C, 0xAF, 0x50)
YELLOW, WHITE, ORANGE = (0xFF, 0xB3, 0x00), (0xFF, 0xFF, 0xFF), (0xFF, 0x68, 0x15)
FUNCS = [(0x2E, 0x88, 0xF6), (0x00, 0xA8, 0x6B), (0xFF, 0x68, 0x15), (0x9C, 0x27, 0xB0), (0xE5, 0x39, 0x35),
         (0x00, 0x97, 0xA7), (0xFF, 0xA0, 0x00), (0x3F, 0x51, 0xB5), (0x79, 0x55, 0x48), (0x60, 0x7D, 0x8B),
         (0x8B, 0xC3, 0x4A), (0xE9, 0x1E, 0x63), (0x00, 0xBC, 0xD4), (0x67, 0x3A, 0xB7), (0xCD, 0xDC, 0x39),
         (0x03, 0xA9, 0xF4)]


def png(path, pixels):
    raw = b''.join(b'\x00' + bytes(c for px in row for c in px) for row in pixels)

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', SIZE, SIZE, 8, 6, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'wb').write(data)


def has(name, words):
    return any(w in name for w in words)


def colour(name):
    if has(name, ('_normal', '_page_l', 'nocheck', 'uncheck', 'checkno', '_off', 'close', 'gray', 'no_', 'default',
                  'noimge', 'nodevice', 'place_holder', 'cancel')):
        return GREY
    if has(name, ('white', 'whitw')):
        return WHITE
    if has(name, ('red', 'error', 'alarm', 'fail', 'warn', 'ranqi')):
        return RED
    if has(name, ('green', 'online_ok', '_ok', 'dabiao', 'open', 'suspend')):
        return GREEN
    if has(name, ('yello', 'gold', 'huangjin', 'top1', 'num_1')):
        return YELLOW
    if has(name, ('orange', 'top3', 'num_3')):
        return ORANGE
    if has(name, ('_check', '_checked', '_page_h', 'blue', '_on', 'goudui')):
        return BLUE
    # a function's icons share a colour: icon_equip_func and icon_equip_report alike
    stem = re.sub(r'_(func|normal|check|checked)$', '', name)
    return FUNCS[int(hashlib.md5(stem.encode()).hexdigest(), 16) % len(FUNCS)]


def shape(name):
    if has(name, ('back', '_left')):
        return 'left'
    if has(name, ('right', 'more', 'gengduo', 'index_more')):
        return 'right'
    if has(name, ('down', 'inverted')):
        return 'down'
    if has(name, ('_up', 'positive')):
        return 'up'
    if has(name, ('add', 'plus')):
        return 'plus'
    if 'minus' in name:
        return 'minus'
    if has(name, ('delete', 'close', 'cancel', 'lan_bg_red', 'failure')):
        return 'cross'
    if has(name, ('nocheck', 'uncheck', 'checkno', 'ring')):
        return 'ring'
    if has(name, ('checked', '_check', 'goudui', 'online_ok', 'dabiao')):
        return 'tick'
    if has(name, ('dot', 'dian', 'circle', 'head', 'employee', 'face', 'user', 'avatar')):
        return 'dot'
    if has(name, ('scan', 'qr')):
        return 'frame'
    return 'square'


def seg(px, py, ax, ay, bx, by):
    """distance from point p to segment ab"""
    dx, dy = bx - ax, by - ay
    t = max(0.0, min(1.0, ((px - ax) * dx + (py - ay) * dy) / (dx * dx + dy * dy)))
    return ((px - ax - t * dx) ** 2 + (py - ay - t * dy) ** 2) ** 0.5


def inside(kind, x, y):
    """is pixel (x, y) of a SIZE x SIZE square, coordinates from 0 to 1, part of the shape"""
    cx, cy = x - 0.5, y - 0.5
    r = (cx * cx + cy * cy) ** 0.5
    if kind == 'dot':
        return r < 0.42
    if kind == 'ring':
        return 0.30 < r < 0.42
    if kind == 'square':
        return 0.12 < x < 0.88 and 0.12 < y < 0.88 and not (min(x, 1 - x) < 0.2 and min(y, 1 - y) < 0.2
                                                            and ((min(x, 1 - x) - 0.2) ** 2 + (min(y, 1 - y) - 0.2) ** 2) > 0.0064)
    if kind == 'frame':
        return (0.12 < x < 0.88 and 0.12 < y < 0.88) and not (0.24 < x < 0.76 and 0.24 < y < 0.76) or abs(cy) < 0.03 and abs(cx) < 0.38
    if kind == 'plus':
        return (abs(cx) < 0.07 and abs(cy) < 0.36) or (abs(cy) < 0.07 and abs(cx) < 0.36)
    if kind == 'minus':
        return abs(cy) < 0.07 and abs(cx) < 0.36
    if kind == 'cross':
        return (abs(cx - cy) < 0.1 or abs(cx + cy) < 0.1) and r < 0.45
    if kind == 'tick':   # a disc with a tick cut out of it
        return r < 0.44 and min(seg(cx, cy, -0.22, 0.0, -0.06, 0.16), seg(cx, cy, -0.06, 0.16, 0.24, -0.16)) > 0.06
    # triangles pointing left / right / up / down
    if kind == 'right':
        return 0.3 < x < 0.75 and abs(cy) < (0.75 - x) * 0.9
    if kind == 'left':
        return 0.25 < x < 0.7 and abs(cy) < (x - 0.25) * 0.9
    if kind == 'down':
        return 0.3 < y < 0.75 and abs(cx) < (0.75 - y) * 0.9
    if kind == 'up':
        return 0.25 < y < 0.7 and abs(cx) < (y - 0.25) * 0.9
    return True


def draw(name):
    col, kind = colour(name), shape(name)
    rows = []
    for j in range(SIZE):
        row = []
        for i in range(SIZE):
            x, y = (i + 0.5) / SIZE, (j + 0.5) / SIZE
            row.append(col + (255,) if inside(kind, x, y) else (0, 0, 0, 0))
        rows.append(row)
    return rows


def names_used():
    found = {'mipmap': set(), 'drawable': set()}
    pat = re.compile(r'\bR\.(mipmap|drawable)\.(\w+)')
    for d in ('src/main/java', 'stubs'):
        for dp, _, fs in os.walk(os.path.join(ROOT, d)):
            for f in fs:
                if f.endswith(('.java', '.kt')):
                    for t, n in pat.findall(open(os.path.join(dp, f), encoding='utf-8', errors='ignore').read()):
                        found[t].add(n)
    # the launcher icon of the manifest
    found['mipmap'].add('ic_launcher')
    return found


def existing(kind):
    out = set()
    for d in os.listdir(RES):
        if d == kind or d.startswith(kind + '-'):
            out |= {f.split('.')[0] for f in os.listdir(os.path.join(RES, d))}
    return out


def main():
    made = 0
    for kind, names in names_used().items():
        have = existing(kind)
        for n in sorted(names - have):
            png(os.path.join(RES, kind + '-xhdpi', n + '.png'), draw(n))
            made += 1
    print('made', made, 'icons')


if __name__ == '__main__':
    main()
