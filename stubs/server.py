"""Stand-in for the app's server: users, orders and feedback in memory, replies {code, msg, data}.
Run: python3 stubs/server.py 8080 (0: any free port). Prints the port, then each feedback stored."""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl, urlsplit

users = [dict(id=i, name=name, phone='1380000000%d' % i) for i, name in enumerate(['张三', '李四', '王五'], 1)]
feedback = []
# Orders 1-3 wait to be grabbed; rider 1 has 4 and 5.
orders = [dict(id=i, state=state, rider=state // 20, order_num='2026121700%d' % i, type='外卖', remark='无',
               from_name='商家%d' % i, from_phone='1390000000%d' % i, from_address='人民路%d号' % i,
               from_lat=float('31.2%d1' % i), from_lng=float('121.4%d1' % i),
               to_name='顾客%d' % i, to_phone='1370000000%d' % i, to_address='中山路%d号' % i,
               to_lat=float('31.2%d2' % i), to_lng=float('121.4%d2' % i))
          for i, state in enumerate([10, 10, 10, 20, 30], 1)]


def find(items, item_id):
    for item in items:
        if str(item['id']) == item_id:
            return item
    raise ValueError('未找到 %s' % item_id)


MOVES = {'/order/grab': (10, '该订单已被抢'), '/order/arrive': (20, '订单状态不正确'),
         '/order/done': (30, '订单状态不正确')}


def move(params, user_id, state, refusal):
    # a grab records the rider; the later moves take only that rider's orders
    order = find(orders, params.get('id'))
    if order['state'] != state or (state > 10 and str(order['rider']) != user_id):
        raise ValueError(refusal)
    order['state'], order['rider'] = state + 10, user_id
    return 'ok'


def answer(path, params, user_id):
    if path == '/login':
        for user in users:
            if user['phone'] == params.get('phone') and params.get('password') == '123456':
                return user
        raise ValueError('手机号或密码错误')
    if path == '/order/list':
        # 10: orders nobody has grabbed; 20, 30, 40: the rider's
        return [order for order in orders if str(order['state']) == params.get('type')
                and (order['state'] == 10 or str(order['rider']) == user_id)]
    if path == '/order/info':
        return find(orders, params.get('id'))
    if path in MOVES:
        return move(params, user_id, *MOVES[path])
    if path == '/user/name':
        user = find(users, user_id)
        user['name'] = params.get('name')
        return user
    if path == '/feedback':
        feedback.append([user_id, params.get('content')])
        print(json.dumps(feedback[-1], ensure_ascii=False), flush=True)
        return 'ok'
    raise ValueError('未知请求 ' + path)


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        url = urlsplit(self.path)
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode()
        params = dict(parse_qsl(url.query + '&' + body))
        try:
            reply = dict(code=200, data=answer(url.path, params, params.get('userId')))
        except ValueError as refused:
            reply = dict(code=400, msg=str(refused))
        data = json.dumps(reply, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST

    def log_message(self, *args):
        pass


server = HTTPServer(('localhost', int(sys.argv[1])), Handler)
print(server.server_address[1], flush=True)
server.serve_forever()
