// Stand-in for the Sauce REST API, which can't be reached here; not Sauce's code. It takes
// PUT /rest/v1/{user}/jobs/{id} with a JSON body, keeps each job's fields and prints them;
// GET on the same path gives the fields back. SAUCE_REST_ENDPOINT points SauceREST at it.
// Start: node stubs/sauce-rest.js [port, default 8091]
const http = require('http');

const port = Number(process.argv[2] || 8091);
const jobs = {};

http.createServer((req, res) => {
    const path = req.url.match(/^\/rest\/v1\/([^/]+)\/jobs\/([^/?]+)/);
    let body = '';
    req.on('data', chunk => body += chunk);
    req.on('end', () => {
        const key = path && `${path[1]}/${path[2]}`;
        if (path && req.method === 'PUT') {
            jobs[key] = Object.assign(jobs[key] || {id: path[2]}, JSON.parse(body || '{}'));
            console.log(`job ${key}: ${JSON.stringify(jobs[key])}`);
        }
        if (!path || !jobs[key]) {
            res.writeHead(404);
            return res.end();
        }
        res.writeHead(200, {'Content-Type': 'application/json'});
        res.end(JSON.stringify(jobs[key]));
    });
}).listen(port, '127.0.0.1', () => console.log(`Sauce REST stand-in on 127.0.0.1:${port}`));
